package com.ixtatia.mycar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.useMainThreadCallbacks
import com.ixtatia.mbcarkit.standin.VehicleBackendStandIn
import com.ixtatia.mbcarkit.standin.VehicleRestStandIn
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import kitservers.AppBackendStandIn
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import rcpserver.RcpServerStandIn
import java.io.File

/**
 * Starts the app as Android does: the application of the manifest, then its launcher activity,
 * following each activity that the shown one starts. Before the application is created, the
 * stand-ins of the back ends that the first screens reach are started on loopback and the app's
 * settings point at them. Saves a picture of the last screen under target/screens/ and prints the
 * texts on it. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class StartApp {

    @Test
    fun start() {
        val appBackend = AppBackendStandIn()
        val signIn = SignInBackendStandIn()
        val vehicles = VehicleRestStandIn()
        val socket = vehicleSocket(VehicleBackendStandIn(pin = "1234"))
        val rcp = RcpServerStandIn().start()
        System.setProperty("mbappfamily.backendUrl", appBackend.baseUrl)
        System.setProperty("mbappfamily.signInUrl", signIn.baseUri)
        System.setProperty("mbappfamily.vehicleUrl", vehicles.baseUrl)
        System.setProperty("mbappfamily.vehicleSocketUrl", socket.url("/socket").toString())
        System.setProperty("rcp.baseUrl", rcp.baseUrl)
        // Retrofit answers on the main thread, as on a device.
        useMainThreadCallbacks()
        try {
            run()
        } finally {
            listOf(appBackend, signIn, vehicles).forEach { it.close() }
            socket.shutdown()
            rcp.stop()
        }
    }

    private fun run() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity")
        var activity: Activity? = null
        var hops = 0
        while (intent != null && hops++ < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val next = Robolectric.buildActivity(type, intent).setup().get()
            println("screen: ${type.simpleName}")
            idleUntil { shadowOf(next).peekNextStartedActivity() != null }
            activity = next
            intent = shadowOf(next).nextStartedActivity
        }
        val shown = activity ?: return
        val root = shown.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${shown.javaClass.simpleName}.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
        texts(root).forEach { println("text: $it") }
    }

    /** The vehicle socket: a WebSocket host that hands each frame to the vehicle back end's stand-in. */
    private fun vehicleSocket(backend: VehicleBackendStandIn) = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    backend.answer(bytes.toByteArray()).forEach { webSocket.send(it.toByteString()) }
                }
            })
        }
        start()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val MAX_SCREENS = 5
    }
}
