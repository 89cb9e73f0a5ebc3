package com.norneno.domain.repository.favorite

import android.content.Context
import com.norneno.data.ws.response.FavoriteResponse
import com.norneno.domain.async.NorneNoAsyncManager
import com.norneno.domain.async.callback.Callback
import com.norneno.domain.command.FavoriteItemsCommand

class FavoriteRepositoryImpl(
    context: Context,
    private val asyncManager: NorneNoAsyncManager,
    private val favoriteCommand: FavoriteItemsCommand
) : FavoriteRepository {

    override val favoriteIds = mutableListOf<Int>()

    override fun load(callback: Callback<List<Int>>?) {
        asyncManager.execute(favoriteCommand, Callback<FavoriteResponse>({
            favoriteIds.clear()
            favoriteIds.addAll(it.data.orEmpty())
            callback?.onSuccess(favoriteIds)
        }, { callback?.onError(it) }), true)
    }

    override fun clear() {
        favoriteIds.clear()
        asyncManager.removeCache(favoriteCommand.cacheKey)
    }
}
