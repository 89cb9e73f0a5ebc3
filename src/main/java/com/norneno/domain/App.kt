/*
 * Application entry point that builds the Dagger graph, injects its own DataManager, starts
 * analytics and runs version migration on each process start. The static instance is set first so
 * that code such as ImageCacheCleaner can reach the context.
 */
package com.norneno.domain

import android.app.Application
import app.analytics.manager.AnalyticsManager
import com.norneno.domain.di.component.AppComponent
import com.norneno.domain.di.component.DaggerAppComponent
import com.norneno.domain.di.module.AppModule
import com.norneno.domain.di.module.RepositoryModule
import com.norneno.domain.enummap.UpgradeMigrator
import com.norneno.domain.manager.DataManager
import javax.inject.Inject

class App : Application() {

    lateinit var appComponent: AppComponent

    @Inject
    lateinit var dataManager: DataManager

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this, Basket()))
            .repositoryModule(RepositoryModule())
            .build()
        appComponent.injectApp(this)
        AnalyticsManager.getInstance().start(this)

        // версия прошлого запуска: 0 - первый запуск, больше установленной - откат версии
        val versionPrefs = getSharedPreferences("app", MODE_PRIVATE)
        val oldVersion = versionPrefs.getInt("version_code", 0)
        val version = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
        // The version is stored only after migrate returns, so if it throws, the next start sees
        // the same oldVersion. The second argument is true on a downgrade.
        UpgradeMigrator(dataManager).migrate(oldVersion, oldVersion > version)
        versionPrefs.edit().putInt("version_code", version).apply()
    }

    companion object {
        lateinit var instance: App
    }
}
