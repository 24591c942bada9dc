/*
 * Declares the Retrofit HTTP calls for one user-specific charging station resource. Every call
 * sends the CiamId and vin headers, plus whatever header entries the token map holds. Add and
 * update send a prebuilt JsonObject body. Fetch and add parse the reply into station models, while
 * delete and update return the raw Response.
 */
package com.rallerio.mmcharge.backend.emsp2mic

import com.google.gson.JsonObject
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificChargingStation
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MicBackendService {

    @GET("user-specific-cs/v1/chargingstations")
    fun fetchUserSpecificChargingStations(
        @Header("CiamId") ciamId: String,
        @Header("vin") vin: String,
        @HeaderMap token: Map<String, String>
    ): Single<List<MicUserSpecificChargingStation>>

    /**
     * The fixed Content-Type tells the server that the JsonObject body is UTF-8 JSON.
     */
    @POST("user-specific-cs/v1/chargingstations")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun addUserSpecificChargingStation(
        @Header("CiamId") ciamId: String,
        @Header("vin") vin: String,
        @HeaderMap token: Map<String, String>,
        @Body body: JsonObject
    ): Single<MicUserSpecificChargingStation>

    /**
     * The station id fills the {chargingStationId} path segment. The Response<Any> result exposes
     * the HTTP status instead of a parsed model.
     */
    @DELETE("user-specific-cs/v1/chargingstations/{chargingStationId}")
    fun deleteUserSpecificChargingStation(
        @Header("CiamId") ciamId: String,
        @Header("vin") vin: String,
        @HeaderMap token: Map<String, String>,
        @Path("chargingStationId") chargingStationId: String
    ): Single<Response<Any>>

    /**
     * This uses the same path as delete but adds a JSON body. It also returns the raw Response, so
     * the caller must judge success from the status.
     */
    @PUT("user-specific-cs/v1/chargingstations/{chargingStationId}")
    fun updateUserSpecificChargingStation(
        @Header("CiamId") ciamId: String,
        @Header("vin") vin: String,
        @HeaderMap token: Map<String, String>,
        @Path("chargingStationId") chargingStationId: String,
        @Body body: JsonObject
    ): Single<Response<Any>>
}
