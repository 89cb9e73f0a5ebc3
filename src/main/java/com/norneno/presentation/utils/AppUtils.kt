/*
 * Empties the files and cache directories but keeps the directories themselves; a null listFiles
 * result is skipped.
 */
package com.norneno.presentation.utils

import android.content.Context

object AppUtils {

    /** Удаление файлов приложения; настройки остаются */
    fun clearAppData(context: Context) {
        for (dir in listOf(context.filesDir, context.cacheDir)) {
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
