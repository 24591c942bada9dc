/*
 * Declares the single Retrofit GET that loads picture transmission metadata for one vehicle,
 * deserialised into ApiPictureTransmissionMetadata. The companion holds header names, fixed header
 * values and path pieces. The annotations use the private header names, while callers pass the
 * public values back in as arguments.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DamagePicturesApi {
    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_SESSION_ID = "X-SessionId"
        const val HEADER_TRACKING_ID = "X-TrackingId"
        private const val HEADER_X_LOCALE = "X-Locale"
        const val X_LOCALE = "de-DE"
        const val RIS_OS_NAME = "android"
        private const val HEADER_RIS_OS_NAME = "ris-os-name"
        const val RIS_SDK_VERSION = "2.33.0"
        private const val HEADER_RIS_SDK_VERSION = "ris-sdk-version"
        const val PATH_VERSION = "/v1"
        private const val PATH_PICTURE_TRANSMISSION = "/picturetransmission"
        private const val PATH_VEHICLES = "/vehicles"
        const val PATH_PARAM_VEHICLE = "vehicle"
        /**
         * Concatenates to /v1/picturetransmission/vehicles/{vehicle}, so for a vin X Retrofit
         * requests /v1/picturetransmission/vehicles/X on the base URL.
         */
        const val REQUEST_PICTURE_TRANSMISSION_METADATA = "$PATH_VERSION$PATH_PICTURE_TRANSMISSION" +
            "$PATH_VEHICLES/{$PATH_PARAM_VEHICLE}"
    }

    /**
     * Every header is required, and each value is sent exactly as passed.
     */
    @GET(REQUEST_PICTURE_TRANSMISSION_METADATA)
    fun fetchPictureTransmissionMetadata(
        @Header(HEADER_X_LOCALE) xLocale: String,
        @Header(HEADER_RIS_OS_NAME) risOsName: String,
        @Header(HEADER_RIS_SDK_VERSION) risSdkVersion: String,
        @Header(HEADER_AUTHORIZATION) token: String,
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Header(HEADER_TRACKING_ID) trackingId: String,
        @Path(PATH_PARAM_VEHICLE) vin: String
    ): Call<ApiPictureTransmissionMetadata>
}
