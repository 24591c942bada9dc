package com.ixtatia.mbingresskit

import android.os.Looper
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mbmobilesdk.MBMobileSDK
import com.ixtatia.mbnetworkkit.task.FutureTask
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where the kits' answers arrive) until the task is settled. */
fun <T, E> FutureTask<T, E>.await(): Pair<T?, E?> {
    val deadline = System.currentTimeMillis() + 10_000
    while (isPending() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    var outcome: Pair<T?, E?> = null to null
    onAlways { _, result, error -> outcome = result to error }
    assertTrue("The task did not finish.", !isPending())
    return outcome
}

/** Starts the sign-in stand-in with one account, points the kits at it and signs in. */
fun signedInStandIn(userName: String = "driver@example.com", password: String = "secret1"): SignInBackendStandIn {
    val standIn = SignInBackendStandIn()
    standIn.addAccount(userName, password, "DE", "de")
    MBMobileSDK.init(RuntimeEnvironment.getApplication(), standIn.baseUri)
    MBIngressKit.login(UserCredentials(userName, password)).await()
    return standIn
}
