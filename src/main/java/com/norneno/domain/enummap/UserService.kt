/*
 * Class without a body, constructed from a NorneNoAsyncManager.
 */
package com.norneno.domain.enummap

import com.norneno.domain.async.NorneNoAsyncManager

class UserService(asyncManager: NorneNoAsyncManager)
