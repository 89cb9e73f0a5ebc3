/*
 * Class without a body, constructed from a DataManager and AppExecutors.
 */
package com.norneno.data.ws.services

import com.norneno.domain.manager.DataManager
import com.norneno.presentation.utils.AppExecutors

class WsService(controller: DataManager, appExecutors: AppExecutors)
