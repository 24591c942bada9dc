package com.ixtatia.payment.berthapaysdk.fueling.api

import com.ixtatia.payment.berthapaysdk.fueling.api.adapter.BigDecimalAdapter
import com.ixtatia.payment.berthapaysdk.fueling.api.adapter.FuelingStatusJsonAdapter
import com.ixtatia.payment.berthapaysdk.fueling.api.adapter.UUIDAdapter
import com.ixtatia.payment.berthapaysdk.fueling.api.interceptor.ApiContentTypeInterceptor
import com.ixtatia.payment.berthapaysdk.fueling.api.interceptor.AuthInterceptor
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fueling.api.request.TransactionRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The pump-and-go back end: a fuelling token per filling station, the station with its pumps,
 * the pre-payment that reserves an amount at a pump, and the status of that fuelling.
 */
interface PumpnGoApi {

    @POST("tokens")
    suspend fun fuelingToken(@Body request: FuelingTokenRequest): Response<TokenResponse>

    @GET("stations/{poiId}")
    suspend fun stationDetail(@Path("poiId") poiId: String): Response<FillingStationResponse>

    /** Starts the fuelling transaction at the station whose id is given. */
    @POST("stations/{poiId}/transactions")
    suspend fun prePayment(
        @Body request: TransactionRequest,
        @Path("poiId") transactionId: String
    ): Response<FuelingDataResponse>

    @GET("transactions/{transactionId}")
    suspend fun fuelingStatus(@Path("transactionId") transactionId: String): Response<FuelingDataResponse>

    companion object {
        /** The API's JSON: amounts as strings, the fuelling status read through its API form. */
        internal val moshi: Moshi = Moshi.Builder()
            .add(BigDecimalAdapter)
            .add(UUIDAdapter())
            .add(FuelingStatusJsonAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()

        fun create(environment: PumpnGoEnvironment, tokenProvider: TokenProvider): PumpnGoApi {
            val client = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(tokenProvider))
                // After OkHttp has set the body's own type, so the API's type is what is sent.
                .addNetworkInterceptor(ApiContentTypeInterceptor())
                .build()
            return Retrofit.Builder()
                .baseUrl(environment.url)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(PumpnGoApi::class.java)
        }
    }
}
