/*
 * Resolves a point of interest to an Address by sending it, together with the current map center,
 * to a place-detail endpoint through a lazily built Retrofit client whose HTTP client comes from
 * HeaderInterceptor.getJWTHttpClient(). The call is synchronous and blocks the calling thread.
 */
package com.ixtatia.ris.enterprise.mymap.networking

import android.accounts.NetworkErrorException

import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.networking.models.transformToApiModel
import com.ixtatia.ris.enterprise.mymap.networking.retrofit.PlaceDetailService
import com.ixtatia.ris.enterprise.mymap.utils.HeaderInterceptor
import com.ixtatia.ris.enterprise.mymap.utils.apiBaseUrl

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PlaceDetailsRepository {

    /**
     * Created once on first use and reused for later lookups.
     */
    private val service: PlaceDetailService by lazy {
        Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(HeaderInterceptor.getJWTHttpClient())
            .build()
            .create(PlaceDetailService::class.java)
    }

    fun getAddressOfPoi(poiDetail: PoiDetail, currentMapCenter: GeoCoordinate): Address {
        val response = service.getPlaceDetail(poiDetail.transformToApiModel(currentMapCenter)).execute()
        response?.let {
            if (response.isSuccessful) {
                // A successful response with no body or address, or whose address does not
                // transform, falls through to the final throw.
                response.body()?.address?.transformToTransferModel()?.let {
                    return it
                }
            } else {
                throw NetworkErrorException("request failed")
            }
        }
        throw NetworkErrorException("request failed")
    }
}
