/*
 * Fetches an automated valet parking drive status for a vehicle. getDriveStatus first suspends in
 * refreshTokenSync to get an access token, then calls a Retrofit service that is built lazily with
 * a header-logging client. A missing token, a failed status or an empty body all end in a
 * NetworkErrorException, never in a null result.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network

import android.accounts.NetworkErrorException

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbnetworkkit.networking.createHttpLoggingInterceptor
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus

import java.util.Locale
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class AvpRepository : AvpApi {
    companion object {
        private const val RIS_SDK_VERSION = "2.33.0"
        private const val RIS_OS_NAME = "android"
    }
    
    private val avpBaseUrlUtils = AvpBaseUrlUtils(MBAppFamily)
    private val avpService: AvpService by lazy{
        Retrofit.Builder()
                .baseUrl(avpBaseUrlUtils.evaluateUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AvpService::class.java)
    }

    override suspend fun getDriveStatus(vin: String): DriveStatus {
        val token = refreshTokenSync()
        if (token != null) {
            // The session and tracking IDs are two separate random UUIDs, and both are new on
            // every request.
            val response = avpService.getDriveStatus(localeCode, RIS_OS_NAME, RIS_SDK_VERSION, token, UUID.randomUUID().toString(), UUID.randomUUID().toString(), vin).execute()
            if (response.isSuccessful) {
                return response.body() ?: throw NetworkErrorException("Empty Result")
            }
        }
        // Reached both when the token is null and when the response status is not successful.
        throw NetworkErrorException("Request Failed")
    }

    /**
     * This getter builds a new client on each read, and only the lazy avpService reads it.
     */
    private val httpClient: OkHttpClient
        get() {
            val loggingInterceptor =  createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
            return OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .build()
        }

    private val localeCode: String
        get() {
            // Example: "en" and "US" give "en-US", and an empty country gives "en-".
            val locale = "${Locale.getDefault().language.take(2)}-${Locale.getDefault().country.take(2)}"
            return locale.take(5)
        }

    /**
     * Sync call for token refresh
     */
    private suspend fun refreshTokenSync(): String? {
        // Resumes once onAlways fires, with the access token, or with null when the response is
        // null.
        return suspendCoroutine { cont ->
            MBIngressKit.refreshTokenIfRequired().onAlways { _, response, _ ->
                cont.resume(response?.accessToken)
            }
        }
    }
}
