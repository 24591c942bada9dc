/*
 * Fetches an optimized route from the range-assist backend synchronously and returns it only when
 * it passes a content check. An HTTP error status, a missing body, or a body without extensions or
 * routes all surface as NetworkErrorException, so callers handle one exception type.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking

import android.accounts.NetworkErrorException
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.EqOptimizedRouteRequest
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.EqOptimizedRouteResponse
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.retrofit.RangeAssistClient
import retrofit2.Response

class RangeAssistRepository(private val client: RangeAssistClient) {

    fun getEqOptimizedRoute(eqOptimizedRouteRequest: EqOptimizedRouteRequest): EqOptimizedRouteResponse {
        // execute runs the call synchronously and blocks the calling thread until the response
        // arrives.
        val response: Response<EqOptimizedRouteResponse> =
                client.rangeAssistClient.getEqOptimizedRoute(eqOptimizedRouteRequest).execute()

        // A successful status with an empty route list still throws here.
        if (!response.isSuccessful || isResponseInvalid(response.body())) {
            throw NetworkErrorException()
        }

        return response.body()
                ?: // should be unreachable
                throw NetworkErrorException()
    }

    // A response without extensions or routes counts as invalid.
    private fun isResponseInvalid(response: EqOptimizedRouteResponse?): Boolean =
            response == null || response.extensions.isNullOrEmpty() ||
                    response.routingResponse?.routes.isNullOrEmpty()

}
