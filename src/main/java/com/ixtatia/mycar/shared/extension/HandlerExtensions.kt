package com.ixtatia.mycar.shared.extension

import android.os.Handler
import android.os.Looper

/**
 * post a runnable to the [Looper.getMainLooper]
 */
fun Runnable.postToMainThread() = post(Looper.getMainLooper())

/**
 * Each call creates a new Handler for the looper; post returns false if that looper is quitting.
 */
fun Runnable.post(looper: Looper) = looper.handler.post(this)

fun Runnable.postDelayed(
    delayMillis: Long,
    looper: Looper
) = looper.handler.postDelayed(this, delayMillis)

/**
 * creates a new [Handler] for the [Looper]
 */
private val Looper.handler get() = Handler(this)
