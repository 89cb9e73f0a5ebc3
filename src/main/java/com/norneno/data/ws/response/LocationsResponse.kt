/*
 * Response carrying the city list, which LocationsSaver stores.
 */
package com.norneno.data.ws.response

import com.norneno.data.dto.City

class LocationsResponse : BaseResponse<List<City>>()
