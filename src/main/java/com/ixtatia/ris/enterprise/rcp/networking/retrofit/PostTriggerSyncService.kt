/*
 * Retrofit service that posts a trigger-synchronization request wrapped in ApiPostBodyValue,
 * authorized by a caller-supplied header value, and expects no response body.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPostBodyValue
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTriggerSyncData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PostTriggerSyncService {

    @POST(PATH_POST_TRIGGER_SYNC)
    fun postTriggerSync(@Header("Authorization") jwtAuthorizationToken: String,
                        @Body requestBody: ApiPostBodyValue<ApiTriggerSyncData>) : Call<Unit>

    companion object {
        private const val PATH_POST_TRIGGER_SYNC = "/api/v1/triggerSynchronization"
    }
}
