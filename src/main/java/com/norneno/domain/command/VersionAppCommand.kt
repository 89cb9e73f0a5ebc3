/*
 * Asks the server about app versions, sending the device SDK level as text and a hard-coded app
 * version string.
 */
package com.norneno.domain.command

import android.os.Build
import com.norneno.data.ws.response.VersionAppResponse

class VersionAppCommand : ApiCommand<VersionAppResponse>(VersionAppResponse::class.java) {

    override fun execute(): VersionAppResponse {
        return getApi().getVersionApp(Build.VERSION.SDK_INT.toString(), "6.1.5").execute().body()!!
    }

}
