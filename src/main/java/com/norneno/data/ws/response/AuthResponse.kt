/*
 * A server reply carrying a Client as data plus an auth block with a session id.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.Client

class AuthResponse : BaseResponse<Client>() {
    var auth: Auth? = null

    class Auth(val sessionId: String? = null)
}
