/*
 * Turns an HTTP error body into an MBParkingKitError by reading fields from its JSON. The error
 * starts with default fields and is returned in every case. A null body, malformed JSON or any
 * exception during parsing leaves whichever fields were not yet set at their defaults.
 */
package com.ixtatia.mmparkinglib.shared.network.errorhandler

import com.ixtatia.mmparkinglib.shared.utils.getParkingErrorCode
import okhttp3.ResponseBody
import org.json.JSONObject

object MBParkingErrorParser {

    fun getParkingException(errorBody: ResponseBody?): MBParkingKitError {
        val backendException = MBParkingKitError()
        try {
            if (errorBody != null) {
                // string() reads the whole body, so the body cannot be read again after this call.
                var responseJsonObject = JSONObject(errorBody.string())
                // when an "errors" array is present, the first entry holds the error details
                if (responseJsonObject.has("errors"))
                    responseJsonObject = responseJsonObject.getJSONArray("errors").get(0) as JSONObject
                if (responseJsonObject.has("errorCode"))
                    responseJsonObject.getString("errorCode").let {
                        backendException.parkingErrorCode = it.getParkingErrorCode()
                    }
                // This is checked after errorCode, so when both keys are present the value of code
                // wins.
                if (responseJsonObject.has("code"))
                    responseJsonObject.getString("code").let {
                        backendException.parkingErrorCode = it.getParkingErrorCode()
                    }
                if (responseJsonObject.has("message"))
                    backendException.errorMessage = responseJsonObject.getString("message")
                // In the same way, errorMessage overrides message when both keys are present.
                if (responseJsonObject.has("errorMessage"))
                    backendException.errorMessage = responseJsonObject.getString("errorMessage")
                if (responseJsonObject.has("url"))
                    backendException.url = responseJsonObject.getString("url")

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return backendException
    }
}
