/*
 * Two activity kinds: food and drink, and flowers.
 */
package com.norneno.data.dto

enum class ActivityField {
    FOOD_AND_DRINK, FLOWERS
}
