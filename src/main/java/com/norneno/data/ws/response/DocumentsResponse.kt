/*
 * A server reply whose data is a list of Document entries.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.about.Document

class DocumentsResponse : BaseResponse<List<Document>>()
