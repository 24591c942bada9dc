/*
 * Bridges RxJava Singles into coroutines. A failed Single is logged and turned into null rather
 * than thrown. Cancelling the waiting coroutine disposes the Rx subscription.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.mbloggerkit.MBLoggerKit
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun <T : Any> Single<T>.toDeferred(scope: CoroutineScope): Deferred<T?> {
    // Default async start schedules the work at once, so subscription begins without waiting for
    // await().
    return scope.async {
        this@toDeferred.awaitOrNull()
    }
}

suspend fun <T : Any> SingleSource<T>.awaitOrNull(): T? {
    return suspendCancellableCoroutine { continuation ->
        subscribe(object : SingleObserver<T> {
            override fun onSubscribe(d: Disposable) {
                continuation.disposeOnCancellation(d)
            }

            override fun onError(error: Throwable) {
                MBLoggerKit.e("Failed:", "SingleSource", error)
                // Since T is non-null, a null result can only mean the Single failed.
                continuation.resume(null)
            }

            override fun onSuccess(t: T) {
                continuation.resume(t)
            }
        })
    }
}

fun CancellableContinuation<*>.disposeOnCancellation(d: Disposable) {
    // Tying dispose to cancellation stops the upstream Single once the coroutine is cancelled.
    invokeOnCancellation {
        d.dispose()
    }
}
