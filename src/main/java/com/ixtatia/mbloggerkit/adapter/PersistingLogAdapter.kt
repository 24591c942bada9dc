/*
 * Each line is written as local time, the priority's first letter, the tag, the message and any
 * stack trace, into logs/mbloggerkit.log under the app's filesDir.
 */
package com.ixtatia.mbloggerkit.adapter

import android.content.Context
import com.ixtatia.mbloggerkit.Priority
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends each line to a log file in the app's private files folder.
 */
class PersistingLogAdapter private constructor(
    private val logFile: File,
    loggingEnabled: Boolean
) : LogAdapter(loggingEnabled) {

    override fun log(priority: Priority, tag: String, message: String, throwable: Throwable?) {
        // A new formatter is made on each call, since SimpleDateFormat must not be shared between
        // threads.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        val cause = throwable?.let { "\n${it.stackTraceToString()}" } ?: ""
        // Locks on the adapter, so lines from different threads are appended whole, one after
        // another.
        synchronized(this) {
            logFile.parentFile?.mkdirs()
            // E.g. WARN with tag "Net" and message "slow" gives "<time> W/Net: slow".
            logFile.appendText("$time ${priority.name[0]}/$tag: $message$cause\n")
        }
    }

    class Builder(private val context: Context) : LogAdapter.Builder<PersistingLogAdapter>() {
        override fun build() = PersistingLogAdapter(File(context.filesDir, LOG_FILE), loggingEnabled)
    }

    private companion object {
        const val LOG_FILE = "logs/mbloggerkit.log"
    }
}
