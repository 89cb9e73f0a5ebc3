/*
 * Binds the repository interfaces to implementations built on the shared NorneNoAsyncManager.
 * These providers carry no scope, so each request creates a new repository.
 */
package com.norneno.domain.di.module

import android.content.Context
import com.norneno.domain.command.FavoriteItemsCommand
import com.norneno.domain.async.NorneNoAsyncManager
import com.norneno.domain.repository.favorite.FavoriteRepository
import com.norneno.domain.repository.favorite.FavoriteRepositoryImpl
import com.norneno.domain.repository.vacancy.VacancyRepository
import com.norneno.domain.repository.vacancy.VacancyRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    @Provides
    fun provideVacancyRepository(norneNoAsyncManager: NorneNoAsyncManager): VacancyRepository {
        return VacancyRepositoryImpl(norneNoAsyncManager)
    }

    /**
     * The Context received here is the application context supplied by AppModule.
     */
    @Provides
    fun provideFavoriteRepository(context: Context, norneNoAsyncManager: NorneNoAsyncManager, favoriteCommand: FavoriteItemsCommand): FavoriteRepository {
        return FavoriteRepositoryImpl(context, norneNoAsyncManager, favoriteCommand)
    }
}
