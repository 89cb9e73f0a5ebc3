package com.norneno.domain.repository.favorite

import com.norneno.domain.async.callback.Callback

/** Избранные позиции клиента */
interface FavoriteRepository {

    val favoriteIds: List<Int>

    fun load(callback: Callback<List<Int>>?)

    fun clear()
}
