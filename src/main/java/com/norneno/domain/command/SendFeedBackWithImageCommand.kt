/*
 * Sends feedback for an order with an attached photo. The image file is decoded to a bitmap,
 * compressed by ImageCompressor, turned into bytes and uploaded as a multipart part named photo.
 * The text, the lowercased type and the order id are sent alongside it.
 */
package com.norneno.domain.command

import android.graphics.BitmapFactory
import com.norneno.data.dto.feedback.FeedBackType
import com.norneno.data.ws.response.SendFeedBackResponse
import com.norneno.presentation.utils.ImageCompressor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Locale

class SendFeedBackWithImageCommand(private val text: String, private val status: FeedBackType, private val imageFile: File, private val orderId: String) : ApiCommand<SendFeedBackResponse>(SendFeedBackResponse::class.java) {

    override fun execute(): SendFeedBackResponse {
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        val bitmapCompressed = ImageCompressor.compress(bitmap, imageFile)
        val bytes = ImageCompressor.toBytes(bitmapCompressed)
        val reqFile = RequestBody.create(MediaType.parse("image/*"), bytes)
        // The part keeps the original file name, while its content is the compressed bytes.
        val image = MultipartBody.Part.createFormData("photo", imageFile.name, reqFile)

        // Locale.US keeps the lowercase type independent of the device locale.
        val statusName = status.name.lowercase(Locale.US)

        return getApi().sendFeedBackWithPhoto(text, statusName, orderId, image).execute().body()!!
    }

}
