package com.norneno.domain.repository.favorite

/** Избранные позиции клиента */
interface FavoriteRepository {

    /**
     * Removes everything this repository holds.
     */
    fun clear()
}
