package com.norneno.domain.async.cache

/** Сохранённые ответы сервера */
interface CacheManager {

    fun <T> get(key: String, type: Class<T>): T?

    /** Время сохранения ответа в unix-секундах, 0 - ответа нет */
    fun getTime(key: String): Long

    fun put(key: String, value: Any)

    fun remove(key: String)

    fun clear()
}
