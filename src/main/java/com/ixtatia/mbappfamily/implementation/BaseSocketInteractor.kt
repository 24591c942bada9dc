/*
 * Gets a token, opens the web socket with it, and manages the observables it hands to subclasses.
 * connectToSocket starts at retry 0. Each failed token request calls itself again until the retry
 * count is reached, then logs and calls onError. A Connected state stores the observables and
 * passes them to onRegisterObservers. A Disconnected state or disposeFromSocket passes them to
 * onDisposeObservers and clears them, so subclasses only implement those two hooks.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.socket.ConnectionState
import com.ixtatia.mbnetworkkit.socket.SocketConnectionListener
import com.ixtatia.mbnetworkkit.socket.SocketService
import com.ixtatia.mbnetworkkit.socket.message.Observables

abstract class BaseSocketInteractor(
    val carKit: MBCarKit,
    protected val tokenProvider: TokenProvider,
    private val retryCount: Int = CONNECTION_RETRY_COUNT
) : SocketConnectionListener {
    private companion object {
        const val CONNECTION_RETRY_COUNT = 3
    }

    /**
     * Non-null only between a Connected state and the next disposal, so onDisposeObservers never
     * runs twice for the same instance.
     */
    private var observables: Observables? = null

    protected fun connectToSocket(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        connectToSocketInternal(onSuccess, onError, 0)
    }

    private fun connectToSocketInternal(
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?,
        retry: Int
    ) {
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                SocketService.connectToWebSocket(token, this@BaseSocketInteractor)
                // onSuccess means a token arrived and the connect call returned; the Connected
                // state comes separately through connectionStateChanged.
                onSuccess?.invoke()
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                // With the default retryCount of 3, retry goes 0, 1, 2, 3, giving four token
                // requests in all before onError is called.
                if (retry < this@BaseSocketInteractor.retryCount) {
                    MBLoggerKit.w("Retrying socket connection: ${retry + 1}")
                    connectToSocketInternal(onSuccess, onError, retry + 1)
                } else {
                    MBLoggerKit.re(
                        "Failed to request a token " + this@BaseSocketInteractor.retryCount + " times.",
                        error
                    )

                    onError?.invoke()
                }
            }
        })
    }

    protected fun disposeFromSocket() {
        // The observers are released right here rather than waiting for a Disconnected state, and
        // only after that is the listener unregistered.
        disposeObservers()
        SocketService.unregisterFromSocket(this)
    }

    /**
     * Final so subclasses cannot skip the stored-observables bookkeeping; any state other than
     * Connected or Disconnected is ignored.
     */
    final override fun connectionStateChanged(connectionState: ConnectionState) {
        if (connectionState is ConnectionState.Connected) {
            applyObservers(connectionState.observables)
        } else if (connectionState is ConnectionState.Disconnected) {
            disposeObservers()
        }
    }

    private fun applyObservers(observables: Observables) {
        // Stored before the hook runs, so that disposal later receives this same instance.
        this.observables = observables
        onRegisterObservers(observables)
    }

    private fun disposeObservers() {
        observables?.let {
            onDisposeObservers(it)
        }
        observables = null
    }

    protected abstract fun onRegisterObservers(observables: Observables)

    protected abstract fun onDisposeObservers(observables: Observables)
}
