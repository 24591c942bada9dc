package com.rallerio.mmcharge.backend.emsp1

import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emsp1.extensions.asChargingApiError
import com.rallerio.mmcharge.backend.emsp1.extensions.asEMSP1Response
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1GenericErrorResponse
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1Response
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.error.asBackendError
import com.rallerio.mmcharge.backend.error.asHttpBackendError

/**
 * General mapping of exceptions from EMSP1 backend calls to app errors
 */
fun mapEMSP1Errors(
  throwable: Throwable,
  emsp1Response: EMSP1Response? = null
): Error {
  // A response parsed earlier by the caller takes precedence. Only when none is given is the error
  // body parsed from the exception.
  return if (throwable is HttpException) {
    val apiError = emsp1Response ?: throwable.asEMSP1Response()

    // Only a generic error response carries details into the HTTP error; any other parsed type
    // maps to a detail-less HTTP error.
    when (apiError) {
      is EMSP1GenericErrorResponse -> throwable.asHttpBackendError(apiError)
      else -> throwable.asHttpBackendError(null)
    }
  } else if (throwable is JsonParseException) {
    throwable.asBackendError
  } else if (throwable is BackendError) {
    // Already mapped errors pass through unchanged, so mapping the same error twice is harmless.
    throwable
  } else BackendError.General.Unknown(throwable.message)
}

/**
 * Mapping of EMSP1 charging errors to app domain model errors.
 *
 * @param throwable is a error thrown by the backend call
 * @param emsp1Response is the already parsed EMSP1 response of the backend call, if any
 *
 * @return The app error with a code mapped based on EMSP1 error codes.
 */
fun mapEMSP1ChargingApiErrors(
  throwable: Throwable,
  emsp1Response: EMSP1Response?
): Error {
  return if (throwable is HttpException) {
    // Charging-specific codes win; a null result falls back to the general mapping with the same
    // response.
    throwable.asChargingApiError(emsp1Response) ?: mapEMSP1Errors(throwable, emsp1Response)
  } else mapEMSP1Errors(throwable, emsp1Response)
}
