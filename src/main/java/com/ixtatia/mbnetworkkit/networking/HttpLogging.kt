package com.ixtatia.mbnetworkkit.networking

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.Priority
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and responses in [level] of detail through MBLoggerKit at [priority].
 */
fun createHttpLoggingInterceptor(level: HttpLoggingInterceptor.Level, priority: Priority) =
    HttpLoggingInterceptor { message -> MBLoggerKit.log(priority, message, "OkHttp") }.apply { this.level = level }
