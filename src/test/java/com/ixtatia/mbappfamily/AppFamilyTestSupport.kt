package com.ixtatia.mbappfamily

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.ixtatia.mbappfamily.app.LogoutSessionExpiredHandler
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.MBAppFamilyConfig
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import org.robolectric.RuntimeEnvironment
import com.ixtatia.mbingresskit.await
import org.robolectric.Shadows.shadowOf

/**
 * Retrofit hands answers to the main thread only on Android's VM, which it recognises by the VM
 * name; the screens' view models set their LiveData in those callbacks, as on a device. The tests
 * name retrofit2 in instrumentedPackages, which gives them a sandbox of their own where Retrofit is
 * loaded here first.
 */
fun useMainThreadCallbacks() {
    val vmName = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    try {
        Class.forName("retrofit2.Platform")
    } finally {
        System.setProperty("java.vm.name", vmName)
    }
}

/** Points the app family at the sign-in stand-in (and a vehicle back end) and initialises it as App does. */
fun initAppFamily(signIn: SignInBackendStandIn, vehicleUrl: String = "http://127.0.0.1:9/"): MBAppFamilyConfig {
    useMainThreadCallbacks()
    System.setProperty("mbappfamily.signInUrl", signIn.baseUri)
    System.setProperty("mbappfamily.vehicleUrl", vehicleUrl)
    val app = RuntimeEnvironment.getApplication()
    LogoutSessionExpiredHandler.init(app, Activity::class.java)
    val config = MBAppFamilyConfig.Builder(app)
        .useInitialActivity(Activity::class.java)
        .defaultRegionAndStage(Region.AMAP, Stage.PROD)
        .useSessionExpiredHandler(LogoutSessionExpiredHandler)
        .build()
    MBAppFamily.init(config)
    return config
}

/** Runs the main looper until [done] holds (at most ten seconds). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The content of the last event sent, or null. */
fun <T> LiveData<LiveEvent<T>>.lastContent(): T? = value?.peekContent()

/** Starts the sign-in stand-in with one account, initialises the app family at it and signs in. */
fun signedInAppFamily(vehicleUrl: String = "http://127.0.0.1:9/", userName: String = "driver@example.com"): SignInBackendStandIn {
    val standIn = SignInBackendStandIn()
    standIn.addAccount(userName, "secret1", "DE", "de")
    initAppFamily(standIn, vehicleUrl)
    com.ixtatia.mbingresskit.MBIngressKit.login(com.ixtatia.mbingresskit.common.UserCredentials(userName, "secret1")).await()
    return standIn
}

/** The view under this one that shows [text], as the user finds it on the screen. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
