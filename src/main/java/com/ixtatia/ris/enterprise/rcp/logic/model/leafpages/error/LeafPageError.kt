/*
 * Sealed RequestError subtype, so a when expression over it needs no else branch.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error

import com.ixtatia.mbnetworkkit.networking.RequestError

sealed class LeafPageError : RequestError {
    data class NoConnectedProfileError(val bodyStatusCode: String, val errorTitle: String, val errorDetails: String) : LeafPageError()
    /**
     * Nests some other RequestError, and the wrapped value may be null.
     */
    data class GeneralResponseError(val originalRequestError: RequestError?) : LeafPageError()
}
