/*
 * Deletes the images folder under the app cache directory.
 */
package com.norneno.domain.cache.image

import com.norneno.domain.App
import java.io.File

object ImageCacheCleaner {

    /** Удаление кэша изображений */
    fun clear() {
        File(App.instance.cacheDir, "images").deleteRecursively()
    }
}
