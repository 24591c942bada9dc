/*
 * Simulates a post request. After one second on a private background thread, it serializes the
 * ApiPostBodyValue with Moshi, logs the JSON and reports Unit or the thrown error to the callback
 * on the main thread.
 */
package com.ixtatia.ris.enterprise.rcp.networking.mock

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPostBodyValue
import com.squareup.moshi.Moshi

/**
 * Mocking of call which prints the request body to the logs.
 * The mock fakes the delay of network calls.
 */
class MockPostCall<T>(private val requestBody: ApiPostBodyValue<T>) {
    private val handlerThread = HandlerThread(HANDLER_THREAD_NAME).also { it.start() }
    private val handler = Handler(handlerThread.looper)

    private val uiHandler = Handler(Looper.getMainLooper())


    fun enqueue(callback: MockCallback<Unit>) {
        handler.postDelayed({
            try {
                val moshi = Moshi.Builder().build()
                // The adapter is looked up for the raw ApiPostBodyValue class, so the type
                // argument T is not given to Moshi; any failure to build or apply the adapter goes
                // to onFailure.
                val json = moshi.adapter(ApiPostBodyValue::class.java).toJson(requestBody)
                MBLoggerKit.d(" Json: $json")

                uiHandler.post {
                    callback.onResponse(Unit)
                }
            } catch (e: Throwable) {
                uiHandler.post {
                    callback.onFailure(e)
                }
            }
            handlerThread.quitSafely()
        }, RESPONSE_DELAY)
    }

    companion object {
        private const val HANDLER_THREAD_NAME = "MockPostAPI"
        private const val RESPONSE_DELAY = 1000L
    }
}
