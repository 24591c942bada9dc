/*
 * Declares the one range-assist endpoint: the request is sent as a POST body, converted to JSON by
 * the client's Gson converter, and the result comes back as a Call that the caller must execute or
 * enqueue.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.retrofit

import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.EqOptimizedRouteRequest
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.EqOptimizedRouteResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RangeAssistService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path part of
     * the base URL is dropped.
     */
    @POST("/ors-gateway-composite/v1/get-route?electric=true")
    fun getEqOptimizedRoute(
        @Body eqOptimizedRouteRequest: EqOptimizedRouteRequest
    ): Call<EqOptimizedRouteResponse>
}
