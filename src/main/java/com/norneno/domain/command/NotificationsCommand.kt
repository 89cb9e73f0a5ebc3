/*
 * Fetches one page of notifications for a token; the cache key joins token and page, so each page
 * of each token is cached separately.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.NotificationResponse

class NotificationsCommand internal constructor(private val token: String?, private val page: Int) : ApiCommand<NotificationResponse>(NotificationResponse::class.java) {

    override val cacheKey: String
        get() = "GetNotificationsCommand_$token$page"

    override fun execute(): NotificationResponse {
        return getApi().getNotifications(getCacheControlValue(), token, page).execute().body()!!
    }
}
