/*
 * Each level method forwards to log, which passes the tag, or DEFAULT_TAG when none is given, to
 * each enabled adapter in the order the config lists them.
 */
package com.ixtatia.mbloggerkit

import com.ixtatia.mbloggerkit.adapter.AndroidLogAdapter

/**
 * Logs through the adapters of the current [PrinterConfig]; until one is set, lines go to logcat.
 * An adapter whose logging is disabled receives nothing.
 */
object MBLoggerKit {

    private const val DEFAULT_TAG = "MBLoggerKit"

    /**
     * Volatile, so a config set on one thread is seen by logging on others; a line already being
     * logged while the config is replaced still goes to the old adapters.
     */
    @Volatile
    private var printerConfig = PrinterConfig.Builder().addAdapter(AndroidLogAdapter.Builder().build()).build()

    fun usePrinterConfig(config: PrinterConfig) {
        printerConfig = config
    }

    fun v(message: String, tag: String? = null, throwable: Throwable? = null) = log(Priority.VERBOSE, message, tag, throwable)

    fun d(message: String, tag: String? = null, throwable: Throwable? = null) = log(Priority.DEBUG, message, tag, throwable)

    fun i(message: String, tag: String? = null, throwable: Throwable? = null) = log(Priority.INFO, message, tag, throwable)

    fun w(message: String, tag: String? = null, throwable: Throwable? = null) = log(Priority.WARN, message, tag, throwable)

    fun e(message: String, tag: String? = null, throwable: Throwable? = null) = log(Priority.ERROR, message, tag, throwable)

    /**
     * Also called directly by createHttpLoggingInterceptor, which chooses the priority.
     */
    internal fun log(priority: Priority, message: String, tag: String? = null, throwable: Throwable? = null) {
        printerConfig.adapters
            .filter { it.loggingEnabled }
            .forEach { it.log(priority, tag ?: DEFAULT_TAG, message, throwable) }
    }
}
