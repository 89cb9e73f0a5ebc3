/*
 * Downscales bitmaps to at most 1280 px on the long side and encodes them as JPEG at quality 80.
 */
package com.norneno.presentation.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File

object ImageCompressor {

    private const val MAX_SIDE = 1280

    /** Уменьшение до [MAX_SIDE] пикселей по длинной стороне */
    fun compress(bitmap: Bitmap, file: File): Bitmap {
        // For example, 2560x1920 gives a scale of 0.5 and a 1280x960 result; images no larger than
        // the limit come back as the same object.
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    fun toBytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        return stream.toByteArray()
    }
}
