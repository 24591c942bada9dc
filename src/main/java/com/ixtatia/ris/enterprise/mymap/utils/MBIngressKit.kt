package com.ixtatia.ris.enterprise.mymap.utils

import android.os.Looper

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.Token

/**
 * Blocks the caller until the refresh callback runs; returns null when no token or access token
 * arrives.
 */
fun MBIngressKit.getRefreshedTokenSynchronous(): String? {
    var token: String? = null
    var isReady = false

    val task = object : Thread() {
        override fun run() {
            // The worker thread gets its own Looper to receive the callback.
            Looper.prepare()
            refreshTokenIfRequired().onAlways { _, t: Token?, _ ->
                token = t?.accessToken
                isReady = true
            }
            Looper.loop()
        }
    }

    val blockingTask = object : Thread() {
        override fun run() {
            while (!isReady) sleep(10)
        }
    }

    task.start()

    blockingTask.start()
    blockingTask.join()

    return token
}
