/*
 * Simulates the patch request. After a one-second delay on its own background thread, it
 * serializes the given request bodies to JSON with Moshi and logs the JSON. It then reports
 * success, or any thrown error, to the callback on the main thread. Each instance owns one
 * HandlerThread, which quits safely after its first delayed run.
 */
package com.ixtatia.ris.enterprise.rcp.networking.mock

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Mocking of patch call which prints the request body to the logs.
 * The mock fakes the delay of network calls.
 */
class MockPatchCall(private val settingsListPatch: List<ApiPatchVehicleSettingsRequestBody<*>>) {
    private val handlerThread = HandlerThread(HANDLER_THREAD_NAME).also { it.start() }
    private val handler = Handler(handlerThread.looper)

    private val uiHandler = Handler(Looper.getMainLooper())


    fun enqueue(callback: MockCallback<Unit>) {
        handler.postDelayed({
            try {
                val moshi = Moshi.Builder().build()
                // Builds the type List<ApiPatchVehicleSettingsRequestBody<Any>> so Moshi can
                // resolve an adapter for the generic list; anything Moshi cannot serialize throws
                // and reaches onFailure.
                val type = Types.newParameterizedType(
                    List::class.java,
                    Types.newParameterizedType(
                        ApiPatchVehicleSettingsRequestBody::class.java,
                        Any::class.java
                    )
                )
                val json = moshi.adapter<List<*>>(type).toJson(settingsListPatch)
                MBLoggerKit.d(" Json: $json")

                uiHandler.post {
                    callback.onResponse(Unit)
                }
            } catch (e: Throwable) {
                uiHandler.post {
                    callback.onFailure(e)
                }
            }
            // The callback is already posted to the main looper, so quitting this background
            // thread does not stop it from firing.
            handlerThread.quitSafely()
        }, RESPONSE_DELAY)
    }

    companion object {
        private const val HANDLER_THREAD_NAME = "MockPatchAPI"
        private const val RESPONSE_DELAY = 1000L
    }
}
