package com.ixtatia.mbloggerkit.adapter

import com.ixtatia.mbloggerkit.Priority

/**
 * Receives the log lines of MBLoggerKit while its logging is enabled.
 */
abstract class LogAdapter(val loggingEnabled: Boolean) {

    abstract fun log(priority: Priority, tag: String, message: String, throwable: Throwable?)

    abstract class Builder<A : LogAdapter> {
        protected var loggingEnabled = true

        fun setLoggingEnabled(enabled: Boolean) = apply { loggingEnabled = enabled }

        abstract fun build(): A
    }
}
