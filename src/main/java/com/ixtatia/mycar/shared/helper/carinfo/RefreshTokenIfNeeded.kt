package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbingresskit.MBIngressKit
import kotlinx.coroutines.CompletableDeferred

/**
 * Refreshes the token if required and completes [deferred] with the resulting access token.
 */
internal fun refreshTokenIfNeeded(deferred: CompletableDeferred<String>) {
    // Only the access token string is handed to the deferred; the rest of the refreshed token is
    // dropped.
    MBIngressKit.refreshTokenIfRequired().onComplete {
        deferred.complete(it.accessToken)
    }.onFailure {
        deferred.completeExceptionally(it)
    }
}
