package com.ixtatia.ris.enterprise.mymap.utils

import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.Token

/**
 * Blocks the caller until the refresh callback runs; returns null when no token or access token
 * arrives.
 */
fun MBIngressKit.getRefreshedTokenSynchronous(): String? {
    val token = AtomicReference<String?>(null)
    val isReady = AtomicBoolean(false)

    val task = object : Thread() {
        override fun run() {
            // The worker thread gets its own Looper to receive the callback.
            Looper.prepare()
            // The callback may run on the thread that completes the refresh, so this thread's
            // looper is kept to be quit there.
            val looper = Looper.myLooper()
            refreshTokenIfRequired().onAlways { _, t: Token?, _ ->
                token.set(t?.accessToken)
                isReady.set(true)
                looper?.quit()
            }
            Looper.loop()
        }
    }

    val blockingTask = object : Thread() {
        override fun run() {
            while (!isReady.get()) sleep(10)
        }
    }

    task.start()

    blockingTask.start()
    blockingTask.join()

    return token.get()
}
