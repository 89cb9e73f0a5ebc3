/*
 * Holds venue details: name, description, phone, work hours, social networks and images, each
 * defaulting to null.
 */
package com.norneno.data.dto.about

import com.norneno.data.dto.Image

class About(
    val name: String? = null,
    val description: String? = null,
    val phone: String? = null,
    val workTime: AboutWorkTime? = null,
    val socialNetworks: List<SocialNetwork>? = null,
    val images: List<Image>? = null
)
