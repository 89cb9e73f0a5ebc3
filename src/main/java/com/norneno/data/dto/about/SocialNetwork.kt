/*
 * A social network entry: its display name and URL.
 */
package com.norneno.data.dto.about

class SocialNetwork(val name: String, val url: String)
