/*
 * Declares the wallbox backend as a Retrofit interface. It covers push binding, binding and
 * unbinding a wallbox, reading the user bundle and the last charging summary, starting and
 * stopping charging, paged charging history, and booking, updating and deleting reservations.
 * Every method takes a header map first and returns a Call that has not run yet, so the caller
 * decides whether to execute or enqueue it. Retrofit URL-encodes the path values it fills in from
 * the arguments.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingSummaryData
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxHistoryData
import com.ixtatia.mycar.screen.leafpage.wallbox.reservation.ReservationBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WallBoxService {

    /**
     * clientId goes into the path and no body is sent.
     */
    @POST("pns/api/v1/bind/{clientId}")
    fun registerWallBoxPush(
            @HeaderMap params: Map<String, String>,
            @Path("clientId") clientId: String
    ): Call<WallBoxData>

    @POST("wbs/api/v1/user/bundle/{wallBoxId}")
    fun registerWallBox(
            @HeaderMap params: Map<String, String>,
            @Path("wallBoxId") wallBoxId: String
    ): Call<WallBoxData>

    /**
     * Uses PUT on the same path that getUserBundle reads with GET. No wallbox id is sent, so only
     * the headers go with the request.
     */
    @PUT("wbs/api/v1/user/bundle")
    fun deregisterWallBox(
            @HeaderMap params: Map<String, String>
    ): Call<WallBoxData>

    @GET("wbs/api/v1/user/bundle")
    fun getUserBundle(
            @HeaderMap params: Map<String, String>
    ): Call<WallBoxData>

    /**
     * The only endpoint whose response is a ChargingSummaryData.
     */
    @GET("wbs/api/v1/{wallBoxId}/lastCharging")
    fun lastCharging(
            @HeaderMap params: Map<String, String>,
            @Path("wallBoxId") wallBoxId: String
    ): Call<ChargingSummaryData>

    /**
     * Start and stop differ only in the last path segment, and neither sends a body.
     */
    @POST("wbs/api/v1/{wallBoxId}/charging/start")
    fun startCharging(
            @HeaderMap params: Map<String, String>,
            @Path("wallBoxId") wallBoxId: String
    ): Call<WallBoxData>

    @POST("wbs/api/v1/{wallBoxId}/charging/stop")
    fun stopCharging(
            @HeaderMap params: Map<String, String>,
            @Path("wallBoxId") wallBoxId: String
    ): Call<WallBoxData>

    /**
     * Dates go as strings in the query, in whatever format the caller passes. pageIndex is sent
     * under the name pageNo.
     */
    @GET("/wbs/api/v1/charging/history/nonNestedSumUp")
    fun getChargingHistory(@HeaderMap params: Map<String, String>,
                           @Query("startDate") startDate: String,
                           @Query("endDate") endDate: String,
                           @Query("pageNo") pageIndex: Int,
                           @Query("pageSize") pageSize: Int): Call<WallBoxHistoryData>

    /**
     * The configured converter serializes the ReservationBody as the request body.
     */
    @POST("wbs/api/v1/reservation/book")
    fun bookReservation(
            @HeaderMap params: Map<String, String>,
            @Body reservationDto: ReservationBody
    ): Call<WallBoxData>

    /**
     * Takes the same body type as booking, with the reservation id in the path.
     */
    @PUT("wbs/api/v1/reservation/{reservationId}")
    fun updateReservation(
            @HeaderMap params: Map<String, String>,
            @Path("reservationId") reservationId: String,
            @Body reservationDto: ReservationBody
    ): Call<WallBoxData>

    /**
     * Only the id in the path identifies what to delete; no body is sent.
     */
    @DELETE("wbs/api/v1/reservation/{reservationId}")
    fun deleteReservation(
            @HeaderMap params: Map<String, String>,
            @Path("reservationId") reservationId: String
    ): Call<WallBoxData>
}
