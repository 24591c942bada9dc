/*
 * Builds the stolen vehicle help API client. create takes the base URL from the system property
 * when it is set, and otherwise from the chosen Stage. It combines that URL with Gson conversion
 * and an OkHttp client that logs headers. Each call builds a new OkHttpClient and returns a fresh
 * Retrofit-generated StolenVehicleHelpService.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest

import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbnetworkkit.networking.createHttpLoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object StolenVehicleApiCreator {

    /** System property that points the service at another host; it must end with "/". */
    const val BASE_URL_PROPERTY = "stolenvehiclehelp.baseUrl"

    fun create(stage: Stage): StolenVehicleHelpService {
        return Retrofit.Builder()
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: stage.baseUrl)
            .build()
            .create(StolenVehicleHelpService::class.java)
    }

    private fun getHttpClient(): OkHttpClient {
        val interceptor = createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
        // keep the access token and the PIN out of the header log
        interceptor.redactHeader("Authorization")
        interceptor.redactHeader("x-mme-pin")
        // The connect, read and write limits apply to each operation on its own, while the
        // 120-second call timeout caps the whole exchange.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Each base URL ends in / as Retrofit requires.
     */
    enum class Stage (val baseUrl: String) {
        INT("https://int.theft-help.example/api/"),
        PROD("https://prod.theft-help.example/api/")
    }

}
