/*
 * Declares Retrofit endpoints that read and write the EV assistant config for one vehicle, chosen
 * by the vin path segment. Both calls send caller-supplied headers, and both responses are parsed
 * as DepartureTimeEvAssistantData.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Path

interface DepartureTimeEvAssistantService {

    @GET("lea/api/v1/config/{vin}")
    fun getDepartureTimeLeaConfig(@HeaderMap headers: Map<String, String>,
                                  @Path("vin") vin: String): Call<DepartureTimeEvAssistantData>

    @PUT("lea/api/v1/config/{vin}")
    fun putDepartureTimeLeaConfig(@HeaderMap headers: Map<String, String>,
                                  @Path("vin") vin: String,
                                  @Body departureTimeEvAssistantBody: DepartureTimeEvAssistantBody): Call<DepartureTimeEvAssistantData>
}
