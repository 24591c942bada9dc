package com.ixtatia.ris.enterprise.rcp.utils

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** [getLeafPageError] called with the error as its argument. */
fun getLeafPageError(error: ResponseError<out RequestError>): ResponseError<LeafPageError> = error.getLeafPageError()
