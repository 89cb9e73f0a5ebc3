package com.norneno.data.ws.response

/** Ответ платёжного запроса: страница 3DS банка, либо итог оплаты */
class SendWebOrderResponse : BaseResponse<Any>() {
    var transactionId: String? = null
    var url3DS: String? = null
    var isCompleted: Boolean = false
    var messageSettings: MessageSettings? = null

    /**
     * Returns url3DS as is; null when the reply carries no bank page.
     */
    fun get3DS(): String? = url3DS

    class MessageSettings(val title: String? = null, val text: String? = null)
}
