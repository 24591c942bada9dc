package com.ixtatia.ris.enterprise.rcp.networking.mock

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.ixtatia.ris.enterprise.rcp.networking.utils.getMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.Document
import java.nio.charset.Charset

/**
 * Mocking of data call which reads the remote configuration response from a given json file.
 * The mock fakes the delay of network calls.
 */
class MockJsonApiDataCall(private val context: Context, private val jsonFileName: String) {
    /**
     * Each instance starts its own thread, and that thread quits after the first enqueue runs.
     */
    private val handlerThread = HandlerThread(HANDLER_THREAD_NAME).also { it.start() }
    private val handler = Handler(handlerThread.looper)

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Start retrieving the remote configuration from a given json file and return the results through
     * the callback.
     *
     * @param callback a callback for the requested data.
     */
    fun enqueue(callback: MockCallback<Document>) {
        // Parsing runs on the background thread after 1000 ms, and the result is posted to the
        // main looper.
        handler.postDelayed({
            try {
                val moshi: Moshi = getMoshi()
                val inputStream = context.assets.open(jsonFileName)
                val jsonBytes = ByteArray(inputStream.available())
                inputStream.read(jsonBytes)
                inputStream.close()
                val jsonAdapter: JsonAdapter<Document> = moshi.adapter(Document::class.java)
                // A null parse result posts neither callback, so the caller is never notified.
                jsonAdapter.fromJson(String(jsonBytes, Charset.defaultCharset()))?.let { result ->
                    uiHandler.post {
                        callback.onResponse(result)
                    }
                }
            } catch (e: Throwable) {
                uiHandler.post {
                    callback.onFailure(e)
                }
            }
            // quitSafely lets queued messages finish and then stops the thread, so later enqueue
            // calls on this instance never run.
            handlerThread.quitSafely()
        }, RESPONSE_DELAY)
    }

    companion object {
        private const val HANDLER_THREAD_NAME = "MockAPI"
        private const val RESPONSE_DELAY = 1000L
    }
}
