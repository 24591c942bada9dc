/*
 * Converts throwables from EMSP2 calls into the app's Error values. The common mapper sends HTTP
 * failures through an EMSP error-body conversion, turns JSON parse failures into backend errors,
 * and passes existing BackendErrors through. The POI mapper first checks an HTTP error body's code
 * and falls back to the common mapper for anything else.
 */
package com.rallerio.mmcharge.backend.emsp2

import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emspshared.generic.EMSPErrorResponse
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.error.asBackendError
import com.rallerio.mmcharge.backend.error.asHttpBackendError
import com.rallerio.mmcharge.backend.extensions.asEMSPErrorResponse

fun Throwable.mapEMSP2CommonErrors(): Error {
    return when (this) {
        is HttpException -> asHttpBackendError(asEMSPErrorResponse())
        is JsonParseException -> asBackendError
        is BackendError -> this
        else -> BackendError.General.Unknown(message)
    }
}

fun Throwable.mapEMSP2PoiApiErrors(): Error {
    // A throwable that is not an HttpException yields a null response here, which reaches the else
    // branch.
    return when (val response = (this as? HttpException)?.asEMSPErrorResponse()) {
        // The error code "POI_BBOX_SIZE" marks a bounding box that is too large.
        is EMSPErrorResponse -> {
            when (response.code) {
                "POI_BBOX_SIZE" -> BackendError.PoiApi.BoundingBoxSize(response.message)
                else -> this.mapEMSP2CommonErrors()
            }
        }
        else -> this.mapEMSP2CommonErrors()
    }
}
