/*
 * Builds one GET on outlets whose query holds the search text, the country, an optional position
 * and radius, and an activity.
 */
package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.merchants.Merchants
import com.ixtatia.mbcarkit.business.model.merchants.Radius
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Searches the outlets (dealers) of a country, by text and optionally around a position.
 */
class OutletsService internal constructor(private val api: CarKitApi) {

    /**
     * A null coordinates gives null for both latitude and longitude. A radius is split into two
     * entries, radius for its value and radiusUnit for its unit.
     */
    fun fetchOutlets(
        accessToken: String,
        searchString: String?,
        countryCode: String?,
        coordinates: GeoCoordinates?,
        radius: Radius? = null,
        activity: String? = null
    ): FutureTask<Merchants, ResponseError<out RequestError>> = api.get(
        accessToken, "outlets", mapOf(
            "searchTerm" to searchString, "countryCode" to countryCode, "latitude" to coordinates?.latitude,
            "longitude" to coordinates?.longitude, "radius" to radius?.value, "radiusUnit" to radius?.unit, "activity" to activity
        )
    )
}
