/*
 * Declares the EMSP1 HTTP endpoints as a Retrofit interface covering charging-station lookup,
 * charging-session start, stop and status, and pricing queries. Every method is scoped to a
 * vehicle through the {vin} path segment. Every method takes a header map from the caller, so
 * headers such as authentication are supplied per request rather than fixed here. Each call
 * returns an RxJava Single that emits one deserialized body or fails.
 */
package com.rallerio.mmcharge.backend.emsp1

import com.google.gson.JsonObject
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStartResponse
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStatusResponse
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStopResponse
import com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts.EMSP1EstimatedCostsResponse
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1LocationResponse
import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffsResponse
import com.rallerio.mmcharge.backend.emsp1.model.residualVolume.EMSP1ResidualVolumesResponse
import com.rallerio.mmcharge.backend.emsp1.model.unpaidBills.EMSP1UnpaidBillResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EMSP1BackendService {

  /**
   * Returns the station as an untyped JsonObject rather than a model class, so the caller must
   * parse it; Retrofit URL-encodes both path values before substituting them.
   */
  @GET("vehicles/{vin}/evchargingstations/v1/location/{locationId}")
  fun fetchChargingStationByIdWithAuthHeader(
    @Path("vin") vinId: String,
    @Path("locationId") locationId: String,
    @HeaderMap headers: Map<String, String>
  ): Single<JsonObject>

  /**
   * The body is a JsonObject built by the caller; the fixed Content-Type header is sent alongside
   * whatever the header map supplies.
   */
  @Headers("Content-Type: application/json;charset=UTF-8")
  @POST("vehicles/{vin}/evchargingstations/v1/entities/locations")
  fun fetchChargingStationsEntities(
    @Path("vin") vinId: String,
    @HeaderMap headers: Map<String, String>,
    @Body body: JsonObject
  ): Single<EMSP1LocationResponse>


  /**
   * bbox is sent as one query parameter string, so the caller is responsible for its format.
   */
  @GET("vehicles/{vin}/evchargingstations/v1/locations")
  fun fetchChargingStationByBBox(
    @Path("vin") vinId: String,
    @Query("bbox") bbox: String,
    @HeaderMap headers: Map<String, String>
  ): Single<EMSP1LocationResponse>

  /**
   * Emits the parsed start response on a 2xx reply; with the RxJava 2 call adapter, a non-2xx
   * reply fails the Single with an HttpException instead.
   */
  @Headers("Content-Type: application/json;charset=UTF-8")
  @POST("charging/v1/vehicles/{vin}/chargingsession/start")
  fun startChargingSession(
    @Path("vin") vinId: String,
    @HeaderMap headers: Map<String, String>,
    @Body body: JsonObject
  ): Single<EMSP1ChargingSessionStartResponse>

  @Headers("Content-Type: application/json;charset=UTF-8")
  @POST("charging/v1/vehicles/{vin}/chargingsession/stop")
  fun stopChargingSession(
    @Path("vin") vinId: String,
    @HeaderMap headers: Map<String, String>,
    @Body body: JsonObject
  ): Single<EMSP1ChargingSessionStopResponse>

  @Headers("Content-Type: application/json;charset=UTF-8")
  @POST("pricing/v1/vehicles/{vin}/estimatedcosts")
  fun fetchEstimatedCosts(
    @Path("vin") vinId: String,
    @HeaderMap headers: Map<String, String>,
    @Body body: JsonObject
  ): Single<EMSP1EstimatedCostsResponse>

  @POST("pricing/v1/vehicles/{vin}/personaltariffs")
  fun fetchPersonalTariffs(
    @Path("vin") vinId: String,
    @HeaderMap headers: Map<String, String>,
    @Body body: JsonObject
  ): Single<EMSP1PersonalTariffsResponse>

  @POST("pricing/v1/vehicles/{vin}/residual-volumes")
  fun fetchResidualVolumes(
    @Path("vin") vinId: String,
    @HeaderMap headers: Map<String, String>,
    @Body body: JsonObject
  ): Single<EMSP1ResidualVolumesResponse>

  /**
   * Uses the same vin and ciamId path pair as fetchChargingSession, but under the pricing path.
   */
  @GET("pricing/v1/vehicles/{vin}/nav/unpaid-bills/{ciamId}")
  fun fetchUnpaidBill(
    @Path("vin") vinId: String,
    @Path("ciamId") ciamId: String,
    @HeaderMap headers: Map<String, String>
  ): Single<EMSP1UnpaidBillResponse>

  /**
   * Reads session status with a GET, so unlike start and stop it sends no body and declares no
   * Content-Type header.
   */
  @GET("charging/v1/vehicles/{vin}/chargingsessions/{ciamId}")
  fun fetchChargingSession(
    @Path("vin") vinId: String,
    @Path("ciamId") ciamId: String,
    @HeaderMap headers: Map<String, String>
  ): Single<EMSP1ChargingSessionStatusResponse>
}
