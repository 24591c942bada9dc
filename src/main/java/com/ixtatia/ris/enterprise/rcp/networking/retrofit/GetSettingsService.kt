/*
 * Retrofit service that fetches one vehicle's settings as a JSON:API Document, authorized by a
 * caller-supplied header value.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import moe.banana.jsonapi2.Document
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface GetSettingsService {

    @GET(PATH_GET_VEHICLE_SETTINGS)
    fun getVehicleSettings(@Header("Authorization") jwtAuthorizationToken: String,
                           @Path(value = PATH_PARAM_FIN_OR_VIN, encoded = true) finOrVin: String,
                           @Query(value = QUERY_PARAM_INCLUDE, encoded = true) include: String?) : Call<Document>

    companion object {
        private const val PATH_GET_VEHICLE_SETTINGS = "/api/v1/vehicles/{finOrVin}/settings"
        private const val PATH_PARAM_FIN_OR_VIN = "finOrVin"
        private const val QUERY_PARAM_INCLUDE = "include"
    }
}
