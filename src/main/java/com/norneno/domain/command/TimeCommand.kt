/*
 * Sends the device clock as Unix seconds to the settings API to synchronize time.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.TimeResponse
import java.util.Calendar

class TimeCommand : ApiCommand<TimeResponse>(TimeResponse::class.java) {
    override fun execute(): TimeResponse {
        // Integer division truncates, so 5999 ms becomes 5 s.
        val unixTime = Calendar.getInstance().timeInMillis / 1000L
        return getSettingsApi().synchronizeTime(unixTime).execute().body()!!
    }
}
