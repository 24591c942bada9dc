package com.ixtatia.mycar.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.implementation.AppBackend
import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbappfamily.support.fragments.SupportHolderFragment
import com.ixtatia.mbappfamily.useMainThreadCallbacks
import com.ixtatia.mbcarkit.standin.VehicleBackendStandIn
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mbnetworkkit.socket.SocketService
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.main.MainActivity
import kitservers.InboxServerStandIn
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.time.Duration

/** Runs the main looper until [done] holds (at most ten seconds). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Whether the view is shown whole within its window (to a pixel that a half-pixel shift rounds), where the user sees and taps it. */
fun View.drawnInWindow(): Boolean {
    val drawn = Rect()
    return isShown && width > 0 && height > 0 && getGlobalVisibleRect(drawn) && drawn.width() >= width && drawn.height() >= height &&
        Rect(0, 0, rootView.width, rootView.height).contains(drawn)
}

/** Scrolls the view into its window as the user does; whether it is drawn there, and if it is a button, with its words. */
fun View.reachable(): Boolean {
    val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } // lays out what changed, as the next frame does
    frame()
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    frame()
    idleUntil { drawnInWindow() }
    return drawnInWindow() && (this !is Button || this is CompoundButton || text.isNotBlank())
}

/**
 * Taps the button as the user does: scrolled into the window, drawn there with its words, then a finger's touch at its
 * centre, given to the window (a view lying on top of it takes the touch).
 */
fun View.tapDrawn() {
    assertTrue("$this is out of reach or has no words", reachable())
    // The centre is carried up to the window through each view's place, turn and scale (a turned arrow's corner is not)
    val centre = floatArrayOf(width / 2f, height / 2f)
    var view: View? = this
    while (view != null) {
        view.matrix.mapPoints(centre)
        val parent = view.parent as? View
        centre[0] = centre[0] + view.left - (parent?.scrollX ?: 0)
        centre[1] = centre[1] + view.top - (parent?.scrollY ?: 0)
        view = parent
    }
    val x = centre[0]
    val y = centre[1]
    val down = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
        val touch = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        rootView.dispatchTouchEvent(touch)
        touch.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens the support page from the menu, types [question] and taps send: the page's answer once one shows. */
fun MainActivity.askSupport(question: String): String {
    onMenuItemClicked(LoginMenuProvider.SUPPORT)
    idleUntil { currentContentFragment() is SupportHolderFragment }
    val page = currentContentFragment()!!.requireView()
    page.findViewById<EditText>(R.id.et_support_message).setText(question)
    page.findViewById<View>(R.id.btn_support_send).tapDrawn()
    val answer = page.findViewById<TextView>(R.id.tv_support_answer)
    idleUntil { answer.text.isNotEmpty() }
    return answer.text.toString()
}

/** Swipes a finger over the view's window from ([x0], [y0]) to ([x1], [y1]), window coordinates, in ten steps. */
fun View.swipe(x0: Float, y0: Float, x1: Float, y1: Float) {
    val start = SystemClock.uptimeMillis()
    val touch = { time: Long, action: Int, step: Int ->
        rootView.dispatchTouchEvent(MotionEvent.obtain(start, start + time, action, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0))
    }
    touch(0, MotionEvent.ACTION_DOWN, 0)
    (0..10).forEach { touch(10L * (it + 1), MotionEvent.ACTION_MOVE, it) }
    touch(150, MotionEvent.ACTION_UP, 10)
}

/** Scrolls the list from its top, as the user does, until it shows a row that [matches]; that row, or null. */
fun RecyclerView.scrollToRow(matches: (RecyclerView.ViewHolder) -> Boolean): RecyclerView.ViewHolder? =
    (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        scrollToPosition(position)
        idleUntil { true }
        children.map { getChildViewHolder(it) }.firstOrNull { it.itemView.isShown && matches(it) }
    }

/** The activity that [activity] starts next, waiting for it while the main looper runs. */
fun nextStarted(activity: Activity): Intent {
    var next: Intent? = null
    idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
    assertNotNull("${activity.javaClass.simpleName} started no activity", next)
    return next!!
}

/**
 * The app's back end for the screens' tests: answers the app configuration (no update needed);
 * set before the app starts, as the system property the app family reads.
 */
fun startAppBackEnd(): MockWebServer {
    useMainThreadCallbacks()
    return answering("GET v1/app/config" to """{"forceUpdate":{"status":"NONE","minimumVersion":null}}""").apply {
        System.setProperty("mbappfamily.backendUrl", url("/").toString())
        AppBackend.baseUrl = url("/").toString()
    }
}

/**
 * The back ends of a signed-in user with one vehicle and its activated [services]: the app's back
 * end, sign-in, the vehicles' REST side, the vehicle socket answered by the command back end, and
 * the inbox. Made before the app starts, as the system properties the app reads.
 */
class SignedInBackEnds(services: List<Int> = emptyList()) : Closeable {
    val appBackEnd = startAppBackEnd()
    val signIn = SignInBackendStandIn().apply { addAccount(USER, PASSWORD, "DE", "de") }
    private val vehicles = answering(
        "GET vehicles" to """{"vehicles":[{"finOrVin":"$VIN","vin":"$VIN","model":"EQC 400","licensePlate":"S-MB 1",
            "fuelType":"ELECTRIC","trustLevel":3,"isOwner":true,"dealers":[]}]}""",
        "GET vehicles/$VIN/services" to """{"finOrVin":"$VIN","services":[${services.joinToString(",") {
            """{"id":$it,"name":"Service $it","activationStatus":"ACTIVE","rights":["READ","EXECUTE"]}"""
        }}]}"""
    )
    val commands = VehicleBackendStandIn(pin = PIN)
    val inbox = InboxServerStandIn()
    private val socket = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(commands.socket { listOf(VIN) })
        }
        start()
    }

    init {
        System.setProperty("mbappfamily.signInUrl", signIn.baseUri)
        System.setProperty("mbappfamily.vehicleUrl", vehicles.url("/").toString())
        System.setProperty("mbappfamily.vehicleSocketUrl", socket.url("/socket").toString().replaceFirst("http", "ws"))
        System.setProperty("mbreachmekit.baseUrl", inbox.baseUrl)
    }

    /** Signs the user in, as the login screens do before they hand on to the main screen. */
    fun signInUser() {
        var done = false
        MBIngressKit.login(UserCredentials(USER, PASSWORD)).onAlways { _, _, _ -> done = true }
        idleUntil { done }
        assertTrue("not signed in", MBIngressKit.authenticationService().isLoggedIn)
    }

    override fun close() {
        SocketService.disconnectFromWebSocket()
        listOf(appBackEnd::shutdown, socket::shutdown, vehicles::shutdown, signIn::close, inbox::close).forEach { it() }
    }

    companion object {
        const val USER = "driver@example.com"
        const val PASSWORD = "secret1"
        const val PIN = "1234"
        const val VIN = "WDD2930001A000001"
    }
}

/** The app starts Koin for each test; it is stopped after each, as the test JVM keeps it. */
class StopKoin : TestWatcher() {
    override fun finished(description: Description) = stopKoin()
}

/** A back end that answers "METHOD path" with the JSON given for it, else 404. */
fun answering(vararg answers: Pair<String, String>): MockWebServer = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            answers.toMap()[request.method + " " + request.requestUrl!!.encodedPath.trim('/')]
                ?.let { MockResponse().setBody(it).setHeader("Content-Type", "application/json") }
                ?: MockResponse().setResponseCode(404)
    }
    start()
}
