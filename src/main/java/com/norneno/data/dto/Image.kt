/*
 * Wraps one image url, which ImageSerializer reads and writes as a bare JSON string.
 */
package com.norneno.data.dto

class Image(val url: String)
