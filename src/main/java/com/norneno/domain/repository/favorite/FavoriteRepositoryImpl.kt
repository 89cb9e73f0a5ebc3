/*
 * Clearing favorites here only removes the stored response under the favorites command's cache key
 * in the async manager's cache.
 */
package com.norneno.domain.repository.favorite

import android.content.Context
import com.norneno.domain.async.NorneNoAsyncManager
import com.norneno.domain.command.FavoriteItemsCommand

class FavoriteRepositoryImpl(
    context: Context,
    private val asyncManager: NorneNoAsyncManager,
    private val favoriteCommand: FavoriteItemsCommand
) : FavoriteRepository {

    // сохранённый ответ списка избранного
    override fun clear() = asyncManager.removeCache(favoriteCommand.cacheKey)
}
