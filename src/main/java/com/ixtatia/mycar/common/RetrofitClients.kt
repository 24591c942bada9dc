/*
 * Sets up the HTTP clients for the app back end: one shared Retrofit instance, whose base URL
 * comes from a system property or the selected stage, sends requests through an OkHttp client that
 * adds an Accept-Language header and logs bodies. The wall box service is made from that shared
 * instance, while the departure time service copies it with its own client and longer timeouts.
 * Everything is built lazily on first access, so the base URL is fixed once the first service or
 * Retrofit instance is requested.
 */
package com.ixtatia.mycar.common

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbappfamily.utils.extensions.format
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxService
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeEvAssistantService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

object RetrofitClients {

    private const val ACCEPT_LANGUAGE = "Accept-Language"

    /** System property with the app back end's base URL, ending with "/". */
    const val BASE_URL_PROPERTY = "mycar.baseUrl"

    private const val CN_INT = "https://app-int-cn.example/"

    private const val CN_DEV = "https://app-int-cn.example/bff-dev/"

    private const val CN_PROD = "https://app-cn.example/"
    /**
     * The header interceptor is added before the logger, so logged requests already carry
     * Accept-Language.
     */
    private val chinaOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(headersInterceptor())
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)
        builder.build()
    }

    /**
     * getBaseUrl runs only once, when this builder is first needed; later stage or property
     * changes do not reach it.
     */
    private val chinaRetrofitBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder().baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
    }

    private val chinaOkHttpClientBuild: Retrofit by lazy {
        retrofitBuilder().client(okHttpClient()).build()
    }

    private val wallBoxService: WallBoxService by lazy {
        okHttpClientBuild()
            .create(WallBoxService::class.java)
    }

    private val departureTimeEvAssistantService: DepartureTimeEvAssistantService by lazy {
        // newBuilder keeps the base URL and Gson converter but swaps in a separate OkHttpClient,
        // which does not share the shared client's connection pool.
        okHttpClientBuild().newBuilder().client(
            OkHttpClient.Builder().run {
                addInterceptor(headersInterceptor())
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(loggingInterceptor)
                // Each connect may take 30 s and each read or write may wait 60 s, while the whole
                // call is cut off at 120 s; the 5 s ping checks HTTP/2 connections.
                connectTimeout(30, TimeUnit.SECONDS)
                callTimeout(120, TimeUnit.SECONDS)
                pingInterval(5, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
                build()
            },
        ).build().create(DepartureTimeEvAssistantService::class.java)
    }

    private fun okHttpClient(): OkHttpClient {
        return chinaOkHttpClient
    }

    private fun retrofitBuilder(): Retrofit.Builder {
        return chinaRetrofitBuilder
    }

    private fun getBaseUrl(): String {
        // The setting BASE_URL_PROPERTY, when given, points the app at another back end (a stand-in
        // on this machine). Else PROD and INT each get their own host, and every other stage falls
        // back to the dev path on the INT host.
        System.getProperty(BASE_URL_PROPERTY)?.let { return it }
        // With no property set and Stage.INT selected, requests go to CN_INT; any stage not listed
        // gets CN_DEV.
        return when (MBAppFamily.selectedStage()) {
            Stage.PROD -> CN_PROD
            Stage.INT -> CN_INT
            else -> CN_DEV
        }
    }

    fun okHttpClientBuild(): Retrofit {
        return chinaOkHttpClientBuild
    }

    fun wallBoxService(): WallBoxService {
        return wallBoxService
    }

    fun departureTimeEvAssistantService(): DepartureTimeEvAssistantService {
        return departureTimeEvAssistantService
    }

    /**
     * The locale is read on each request, so a locale change applies to later calls; addHeader
     * appends rather than replacing an existing Accept-Language value.
     */
    private fun headersInterceptor(): Interceptor {
        return Interceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader(ACCEPT_LANGUAGE, Locale.getDefault().format())
                .build()
            chain.proceed(newRequest)
        }
    }
}
