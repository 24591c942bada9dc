/*
 * Runs SocketService against a MockWebServer endpoint that upgrades to a WebSocket. It checks the
 * lifecycle states, the authorization header and message delivery. configure gives the service the
 * URL and a handler that decodes each frame and notifies observers under the String class. The
 * listener records every ConnectionState and subscribes an observer once Connected is reported.
 * The test idles the main Looper in a loop so that anything the service posts there runs, until
 * the server's frame has reached the observer.
 */
package com.ixtatia.mbnetworkkit.socket

import android.os.Looper
import com.ixtatia.mbnetworkkit.socket.message.MessageObserver
import com.ixtatia.mbnetworkkit.socket.message.ObservableMessage
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SocketServiceTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `connection reports its states and delivers a message to the observer`() {
        var authorization: String? = null
        // Server side of the socket: on open it records the Authorization header of the upgrade
        // request and sends one text frame; on closing it answers with the same code so the close
        // handshake can finish.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                authorization = response.request.header("Authorization")
                webSocket.send("doors locked")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }
        }))
        // The handler decodes the frame bytes as UTF-8 and publishes them under the String class
        // key, the same key the observer subscribes with.
        SocketService.configure(server.url("/socket").toString()) { message, observers ->
            observers.notifyObservers(String::class.java, ObservableMessage(message.utf8()))
        }
        val states = mutableListOf<ConnectionState>()
        val messages = mutableListOf<String>()
        val observer = object : MessageObserver<String> {
            override fun onUpdate(observableMessage: ObservableMessage<String>) {
                messages.add(observableMessage.data)
            }
        }
        val listener = object : SocketConnectionListener {
            override fun connectionStateChanged(connectionState: ConnectionState) {
                states.add(connectionState)
                // The observables are reached through the Connected state, so the subscription can
                // only be made when that state arrives.
                if (connectionState is ConnectionState.Connected) connectionState.observables.observe(String::class.java, observer)
            }
        }

        SocketService.connectToWebSocket("token", listener)
        // Polls for up to ten seconds. The short sleep lets OkHttp's own threads move the socket
        // forward between idles of the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (messages.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("doors locked"), messages)
        // The token given to connectToWebSocket is sent as a Bearer authorization on the upgrade
        // request.
        assertEquals("Bearer token", authorization)
        // Connecting must be reported before Connected, as the first two recorded states.
        assertTrue(states[0] is ConnectionState.Connecting && states[1] is ConnectionState.Connected)
        SocketService.disconnectFromWebSocket()
        // Idling after disconnect runs the callbacks posted to the main looper, so Disconnected
        // has been recorded before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionState.Disconnected, states.last())
        assertTrue(SocketService.isSocketDisposed())
    }
}
