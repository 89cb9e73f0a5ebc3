/*
 * Fetches the documents response synchronously, passing no cache-control value.
 */
package com.norneno.domain.command

import com.norneno.data.ws.response.DocumentsResponse

class DocumentsCommand : ApiCommand<DocumentsResponse>(DocumentsResponse::class.java) {

    override fun execute(): DocumentsResponse {
        return getApi().getDocuments().execute().body()!!
    }
}
