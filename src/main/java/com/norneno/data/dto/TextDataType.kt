/*
 * Lists five value kinds: string, integer, phone, email and boolean.
 */
package com.norneno.data.dto

enum class TextDataType {
    STRING, INTEGER, PHONE, EMAIL, BOOLEAN
}
