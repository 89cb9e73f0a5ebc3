/*
 * Implements DataManager by handing command execution and cancellation to NorneNoAsyncManager and
 * by wiping stored data and caches. resetAllSettings ends with clearCache, so a full reset also
 * runs every cache-clearing step, while clearUserCache and clearCacheByKey remove only one async
 * cache entry.
 */
package com.norneno.domain.manager

import android.annotation.SuppressLint
import android.content.Context
import app.network.api.ApiClient
import app.settings.prefs.Firm
import app.settings.prefs.SettingsPrefs
import app.settings.prefs.UserPrefs
import com.norneno.data.ws.response.BaseResponse
import com.norneno.domain.Basket
import com.norneno.domain.async.NorneNoAsyncManager
import com.norneno.domain.async.callback.Callback
import com.norneno.domain.cache.image.ImageCacheCleaner
import com.norneno.domain.command.BranchDataCommand
import com.norneno.domain.command.Command
import com.norneno.domain.enummap.CrashReporter
import com.norneno.domain.repository.favorite.FavoriteRepository
import com.norneno.domain.repository.vacancy.VacancyRepository
import com.norneno.presentation.utils.AppUtils

class DataManagerImpl
(private val context: Context,
 private val basket: Basket?,
 private val norneNoAsyncManager: NorneNoAsyncManager,
 private val favoriteRepository: FavoriteRepository?,
 private val vacancyRepository: VacancyRepository?) : DataManager {

    override fun cancelAll() {
        norneNoAsyncManager.cancelAll()
    }

    @SuppressLint("CheckResult")
    override fun <T : BaseResponse<*>> execute(command: Command<T>) {
        // Runs the command with a null callback and the interface default cancelable = true.
        execute(command, null)
    }

    override fun <T : BaseResponse<*>> execute(command: Command<T>,
                                               callback: Callback<in T>?, cancelable: Boolean) {
        norneNoAsyncManager.execute(command, callback, cancelable)
    }

    @SuppressLint("ApplySharedPref")
    override fun resetAllSettings(removePreviousUserData: Boolean) {
        // A NullPointerException from any step is logged and skips the rest of this block, but
        // clearCache below still runs.
        try {
            // полный сброс
            if (removePreviousUserData) basket?.clear()
            ApiClient.clearCache()
            // удаление текущего бренда
            Firm.clear()
            SettingsPrefs.clear()
            UserPrefs.clear()
            AppUtils.clearAppData(context)
        } catch (npe: NullPointerException) {
            CrashReporter.logException(npe)
        }

        // Uses the defaults includeTranslations false and withoutGlide true, so flag6 is reset and
        // images are cleared.
        clearCache()
    }

    override fun clearUserCache() {
        // кэш, связанный с юзером
        val branchCommand = BranchDataCommand()
        clearCacheByKey(branchCommand.cacheKey)

    }

    override fun clearCache(includeTranslations: Boolean, withoutGlide: Boolean) {
        if (!includeTranslations) {
            try {
                SettingsPrefs.setFlag6(false)
            } catch (e: NullPointerException) {
                CrashReporter.logException(e)
            }

        }
        ApiClient.clearCache()
        // Failures in the async cache are logged, so the repositories and images are still
        // cleared.
        try {
            norneNoAsyncManager.clearCache()
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        favoriteRepository?.clear()
        vacancyRepository?.clear()

        if (withoutGlide) {
            ImageCacheCleaner.clear()
        }
    }

    fun clearCacheByKey(cacheKey: String) {
        norneNoAsyncManager.removeCache(cacheKey)
    }
}
