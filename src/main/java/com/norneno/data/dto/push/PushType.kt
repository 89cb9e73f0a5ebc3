/*
 * Three push kinds: news, order and promo.
 */
package com.norneno.data.dto.push

enum class PushType { NEWS, ORDER, PROMO }
