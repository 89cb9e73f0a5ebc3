package com.norneno.domain.command

/** Команда, которую выполняет DataManager вне главного потока */
interface Command<T> {

    /** Ключ кэша ответа; пустой - ответ не кэшируется */
    val cacheKey: String

    fun execute(): T
}
