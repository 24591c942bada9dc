package com.ixtatia.mycar.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (at most ten seconds). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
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
fun startAppBackEnd(): MockWebServer = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            if (request.requestUrl?.encodedPath == "/v1/app/config") {
                MockResponse().setBody("""{"forceUpdate":{"status":"NONE","minimumVersion":null}}""")
            } else {
                MockResponse().setResponseCode(404)
            }
    }
    start()
    System.setProperty("mbappfamily.backendUrl", url("/").toString())
}
