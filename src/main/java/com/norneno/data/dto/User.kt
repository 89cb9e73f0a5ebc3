package com.norneno.data.dto

/** Данные пользователя, сохранённые на устройстве */
class User(var phone: String? = null) {

    fun clear() {
        phone = null
    }
}
