/*
 * Supplies the app-wide bindings, each created at most once per component because every provider
 * is marked @Singleton. Dependencies chain through provider parameters: CacheManagerImpl is built
 * from the Context, NorneNoAsyncManager from that cache, and DataManager and then WsService on top
 * of them.
 */
package com.norneno.domain.di.module

import android.content.Context
import com.norneno.data.ws.services.WsService
import com.norneno.domain.App
import com.norneno.domain.Basket
import com.norneno.domain.async.NorneNoAsyncManager
import com.norneno.domain.async.cache.CacheManager
import com.norneno.domain.async.cache.CacheManagerImpl
import com.norneno.domain.enummap.UserService
import com.norneno.domain.manager.DataManager
import com.norneno.domain.manager.DataManagerImpl
import com.norneno.domain.repository.favorite.FavoriteRepository
import com.norneno.domain.repository.vacancy.VacancyRepository
import com.norneno.presentation.utils.AppExecutors
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Внедрение зависимостей в App
 * В методах создаются зависимости для App
 */
@Module
class AppModule(private val application: App, private val basket: Basket) {


    @Provides
    @Singleton
    fun provideContext(): Context {
        // Provides the application context rather than an Activity, so singletons holding it are
        // not tied to any screen's lifecycle.
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun provideAppExecutors(): AppExecutors {
        return AppExecutors()
    }

    @Provides
    @Singleton
    fun provideUserService(norneNoAsyncManager: NorneNoAsyncManager): UserService {
        return UserService(norneNoAsyncManager)
    }

    @Provides
    @Singleton
    fun provideWsService(controller: DataManager, appExecutors: AppExecutors): WsService {
        return WsService(controller, appExecutors)
    }

    @Provides
    @Singleton
    fun provideNorneNoAsyncManager(cacheManager: CacheManager): NorneNoAsyncManager {
        return NorneNoAsyncManager(cacheManager)
    }

    @Provides
    @Singleton
    fun provideBasket(): Basket {
        // Hands back the object given to the constructor, so every injection target shares a
        // Basket created outside the graph.
        return basket
    }

    @Provides
    @Singleton
    fun provideCacheManager(context: Context): CacheManager {
        return CacheManagerImpl(context)
    }

    @Provides
    @Singleton
    fun provideController(context: Context, basket: Basket, norneNoAsyncManager: NorneNoAsyncManager, favoriteRepository: FavoriteRepository, vacancyRepository: VacancyRepository): DataManager {
        // The repositories come from unscoped RepositoryModule providers, but this provider runs
        // once per component, so DataManager keeps a single instance of each.
        return DataManagerImpl(context, basket, norneNoAsyncManager, favoriteRepository, vacancyRepository)
    }
}
