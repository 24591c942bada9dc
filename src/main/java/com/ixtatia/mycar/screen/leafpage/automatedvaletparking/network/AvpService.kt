/*
 * Declares the Retrofit endpoint for a vehicle's drive status. Locale, client identity,
 * authorization and per-request IDs go as headers, and the VIN fills the path segment. The
 * returned Call only describes the request: the caller executes it, and the Retrofit instance
 * supplies the body converter.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface AvpService {
    @GET("v1/vehicle/{vin}/avp/drivestatus")
    fun getDriveStatus(
            @Header(HEADER_X_LOCALE) locale: String,
            @Header(HEADER_RIS_OS_NAME) OsName: String,
            @Header(HEADER_RIS_SDK_VERSION) sdkVersion: String,
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(HEADER_SESSION_ID) sessionId: String,
            @Header(HEADER_TRACKING_ID) trackingId: String,
            @Path("vin") vin: String
    ): Call<DriveStatus>

    companion object {
        private const val HEADER_X_LOCALE = "X-Locale"
        private const val HEADER_RIS_SDK_VERSION = "ris-sdk-version"
        private const val HEADER_RIS_OS_NAME = "ris-os-name"
        // These three header names are public, while the others stay private to this interface.
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_SESSION_ID = "X-SessionId"
        const val HEADER_TRACKING_ID = "X-TrackingId"

    }
}
