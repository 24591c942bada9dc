/*
 * Fetches isoline polygons from a remote routing service and turns them into lists of coordinates.
 * getRangePolygons hands off to getRangeOfCoordinates, which builds the start parameter, runs the
 * Retrofit call and converts each component's shape strings through getPolygonOfComponent. Only
 * the first isoline in the response is used. An isoline that is missing or has no components gives
 * an empty result, while an HTTP failure or a missing body throws NetworkErrorException.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap

import android.accounts.NetworkErrorException

import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapRepository
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap.response.Component
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HereRangeOnMapRepository: RangeOnMapRepository, ViewModelScope {

    override var isInitialRangeOnMap: Boolean = false

    /**
     * All four timeouts are one minute, so callTimeout ends a stalled request after one minute at
     * most, whatever the phase.
     */
    private var okhttp: OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES)
        .callTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES)
        .readTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES)
        .writeTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES)
        .build()

    /**
     * Built on first use and shares the client above, so its timeouts apply. The setting
     * mymap.isolineUrl points it at an isoline service of its own.
     */
    private val isolineService: RangeOnMapService by lazy{
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("mymap.isolineUrl") ?: "https://isoline.route.api.here.com/routing/7.2/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttp)
            .build()
        retrofit.create(RangeOnMapService::class.java)
    }

    companion object {
        private const val TIMEOUT_IN_MINUTES: Long = 1L
    }

    override suspend fun getRangePolygons(
        range: Float,
        coordinate: GeoCoordinate
    ): List<List<GeoCoordinate>> {
        // A null result becomes an empty list, so callers never get null, but exceptions still
        // reach them.
        return getRangeOfCoordinates(range, coordinate) ?: ArrayList()
    }

    private fun getRangeOfCoordinates(range: Float, geoCoordinate: GeoCoordinate): List<List<GeoCoordinate>>? {
        // Latitude 52.5 and longitude 13.4 give "geo!52.5,13.4". toInt() truncates the range, so
        // 1500.9 is sent as 1500.
        val request = isolineService.requestIsolineCalculation("geo!${geoCoordinate.latitude},${geoCoordinate.longitude}", range.toInt())
        // execute() blocks the calling thread until a response arrives or the timeout fires.
        val response = request.execute()
        if (response.isSuccessful) {
            val body = response.body() ?: throw NetworkErrorException("request failed")
            val rangeOnMapResponse = body.rangeOnMapResponse ?: throw NetworkErrorException("request failed")
            // An empty isoline list returns null, which getRangePolygons turns into an empty list.
            val isoline = rangeOnMapResponse.isoline.firstOrNull() ?: return null
            // Each component becomes one polygon, in response order.
            return isoline.component?.map { getPolygonOfComponent(it) }?.toMutableList()
        } else {
            throw NetworkErrorException("request failed")
        }
    }

    // Each shape entry is a "latitude,longitude" pair
    private fun getPolygonOfComponent(component: Component): List<GeoCoordinate> {
        return component.shape.map { coordinatePair ->
            val geoPointValues = coordinatePair.split(",").map { it.toDouble() }
            GeoCoordinate(geoPointValues.first(), geoPointValues.last()) }
    }

}
