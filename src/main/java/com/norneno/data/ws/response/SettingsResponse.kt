/*
 * Response whose AppSettings arrive in a separate settings field, not in data.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.settings.AppSettings

class SettingsResponse : BaseResponse<Any>() {
    var settings: AppSettings? = null
}
