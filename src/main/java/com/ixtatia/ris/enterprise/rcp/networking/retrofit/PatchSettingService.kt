/*
 * Retrofit service that sends a list of vehicle setting patches in a single PATCH request to the
 * API root path. It is authorized by a caller-supplied header value and expects no response body.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH

interface PatchSettingService {

    /**
     * These static headers declare the body as application/vnd.api+json and ask for
     * application/json-patch+json in return, giving the request its content type when the body
     * sets none.
     */
    @Headers("$HEADER_KEY_CONTENT_TYPE: $HEADER_VALUE_CONTENT_TYPE",
            "$HEADER_KEY_ACCEPT: $HEADER_VALUE_ACCEPT")
    @PATCH(PATH_PATCH_VEHICLE_SETTINGS)
    fun patchVehicleSettings(@Header("Authorization") jwtAuthorizationToken: String,
                             @Body settingsList: List<ApiPatchVehicleSettingsRequestBody<Any?>>
    ) : Call<Unit>

    companion object {
        private const val HEADER_KEY_CONTENT_TYPE = "Content-Type"
        private const val HEADER_VALUE_CONTENT_TYPE = "application/vnd.api+json"
        private const val HEADER_KEY_ACCEPT = "Accept"
        private const val HEADER_VALUE_ACCEPT = "application/json-patch+json"
        private const val PATH_PATCH_VEHICLE_SETTINGS = "/api/v1"
    }
}
