/*
 * Holds a document's title and url, both of which may be null.
 */
package com.norneno.data.dto.about

class Document(val title: String? = null, val url: String? = null)
