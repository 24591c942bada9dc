package com.ixtatia.mbloggerkit.adapter

import android.util.Log
import com.ixtatia.mbloggerkit.Priority

/**
 * Prints each line to logcat, with the stack trace of a given throwable.
 */
class AndroidLogAdapter private constructor(loggingEnabled: Boolean) : LogAdapter(loggingEnabled) {

    override fun log(priority: Priority, tag: String, message: String, throwable: Throwable?) {
        val text = throwable?.let { "$message\n${Log.getStackTraceString(it)}" } ?: message
        Log.println(priority.level, tag, text)
    }

    class Builder : LogAdapter.Builder<AndroidLogAdapter>() {
        override fun build() = AndroidLogAdapter(loggingEnabled)
    }
}
