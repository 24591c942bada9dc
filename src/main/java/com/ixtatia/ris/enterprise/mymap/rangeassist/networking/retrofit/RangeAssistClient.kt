/*
 * Creates the Retrofit service used for range-assist route requests, combining the base URL chosen
 * for the current region and stage, Gson conversion, and the HTTP client built by
 * HeaderInterceptor with this class's connect and read timeouts.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.retrofit

import com.ixtatia.ris.enterprise.mymap.rangeassist.utils.getRangeAssistBaseUrl
import com.ixtatia.ris.enterprise.mymap.utils.HeaderInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RangeAssistClient {

    val rangeAssistClient: RangeAssistService
        get() {
            // The lazy delegate is local to the getter, so each read of rangeAssistClient builds a
            // new service, using the base URL that is current at that moment.
            val service by lazy {
                Retrofit.Builder()
                    .baseUrl(getRangeAssistBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(
                        HeaderInterceptor.getJWTHttpClient(
                            connectTimeout,
                            readTimeout
                        )
                    )
                    .build()
                    .create(RangeAssistService::class.java)
            }
            return service
        }

    companion object {
        private const val connectTimeout = 25L
        private const val readTimeout = 30L
    }
}
