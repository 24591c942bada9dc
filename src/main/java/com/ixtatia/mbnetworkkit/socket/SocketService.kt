package com.ixtatia.mbnetworkkit.socket

import android.os.Handler
import android.os.Looper
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.socket.message.ObserverManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The one web socket connection of the app, shared by its listeners. State changes and messages
 * reach them on the main thread; messages go through the configured [SocketMessageHandler] to the
 * observers registered on [ConnectionState.Connected.observables].
 */
object SocketService {

    private const val NORMAL_CLOSURE = 1000

    private val client = OkHttpClient()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val listeners = CopyOnWriteArraySet<SocketConnectionListener>()

    private var socketUrl: String? = null
    private var messageHandler: SocketMessageHandler? = null
    private var webSocket: WebSocket? = null
    private val observerManager = ObserverManager()
    private var connectionState: ConnectionState = ConnectionState.Disconnected

    /**
     * Sets the address of the socket and how its messages are read.
     */
    @Synchronized
    fun configure(socketUrl: String, messageHandler: SocketMessageHandler) {
        this.socketUrl = socketUrl
        this.messageHandler = messageHandler
    }

    /**
     * Adds [listener] and opens the connection with [token] unless it is open or opening; a
     * listener added to an open connection is told it is connected.
     */
    @Synchronized
    fun connectToWebSocket(token: String, listener: SocketConnectionListener) {
        listeners.add(listener)
        val state = connectionState
        when {
            state is ConnectionState.Connected -> mainHandler.post { listener.connectionStateChanged(state) }
            webSocket == null -> open(token)
        }
    }

    fun unregisterFromSocket(listener: SocketConnectionListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun disconnectFromWebSocket() {
        webSocket?.let {
            it.close(NORMAL_CLOSURE, null)
            closed(it)
        }
    }

    fun isSocketDisposed() = webSocket == null

    /**
     * Sends [message] if the connection is open; returns whether it was queued.
     */
    fun sendMessage(message: ByteString) = webSocket?.takeIf { connectionState is ConnectionState.Connected }?.send(message) ?: false

    private fun open(token: String) {
        val url = socketUrl ?: return MBLoggerKit.e("The socket address is not configured.")
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").build()
        webSocket = client.newWebSocket(request, SocketListener())
        changeState(ConnectionState.Connecting)
    }

    @Synchronized
    private fun closed(socket: WebSocket) {
        if (socket !== webSocket) return
        webSocket = null
        changeState(ConnectionState.Disconnected)
    }

    private fun changeState(state: ConnectionState) {
        connectionState = state
        mainHandler.post { listeners.forEach { it.connectionStateChanged(state) } }
    }

    private class SocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(SocketService) {
                if (webSocket === SocketService.webSocket) changeState(ConnectionState.Connected(observerManager))
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val handler = messageHandler ?: return
            mainHandler.post { handler.handleMessage(bytes, observerManager) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) = onMessage(webSocket, text.encodeUtf8())

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
            closed(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            MBLoggerKit.e("Socket connection failed.", throwable = t)
            closed(webSocket)
        }
    }
}
