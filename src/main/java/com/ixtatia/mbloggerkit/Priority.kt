package com.ixtatia.mbloggerkit

import android.util.Log

/**
 * Priority of a log line, with the matching level of android.util.Log.
 */
enum class Priority(val level: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
