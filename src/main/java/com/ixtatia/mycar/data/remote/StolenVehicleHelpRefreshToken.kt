package com.ixtatia.mycar.data.remote

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.ris.enterprise.shared.extension.bearerToken
import kotlinx.coroutines.CompletableDeferred

internal suspend fun refreshToken(deferred: CompletableDeferred<String>) {
    // The deferred receives the bearer token once the refresh completes successfully,
    // or an exception if the refresh fails.
    MBIngressKit.refreshTokenIfRequired().onComplete {
        deferred.complete(it.bearerToken)
    }.onFailure {
        deferred.completeExceptionally(IllegalStateException("Token refresh failed: $it"))
    }
}
