/*
 * Declares the Retrofit calls for parking bookings and invoices. Each method returns an unexecuted
 * Call that the caller runs with execute or enqueue. Identity, vehicle and region go in headers,
 * and filters go in query parameters.
 */
package com.ixtatia.mmparkinglib.transaction

import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.transaction.request.ParkingInvoiceRequest
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface ParkingTransactionService {

    /**
     * Filters are plain strings rather than this package's enums. With no leading slash, the path
     * is appended to the base URL's path.
     */
    @GET("api/v1/reservation/mma/bookings")
    fun getParkingAllTransactionDetails(
        @HeaderMap accessToken: Map<String, String>,
        @Header("ciamID") ciamID: String,
        @Header("FinOrVin") vinOrFin: String,
        @Header("region") region: Region,
        @Query("currentDateTime") currentDateTime: String,
        @Query("transactionType") transactionType: String,
        @Query("transactionStatus") transactionStatus: String,
        @Query("paymentStatus") paymentStatus: String,
        @Query("applicatonName") applicationName: String,
        @Header("Accept-Language") acceptLanguage: String
    ): Call<ParkingTransactionResponse>

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL.
     */
    @GET("/api/v1/reservation/mma/ongoingTransactions")
    fun getParkingOnGoingTransactionDetails(
        @HeaderMap accessToken: Map<String, String>,
        @Header("ciamID") ciamID: String,
        @Header("FinOrVin") vinOrFin: String,
        @Header("region") region: Region,
        @Query("currentDateTime") currentDateTime: String
    ): Call<ParkingTransactions>

    /**
     * Sends only the body, without token or identity headers, and reads the reply as a String.
     */
    @POST("/api/invoice/v1/trigger")
    fun getParkingInvoice(
       @Body invoice:ParkingInvoiceRequest
    ):Call<String>

}
