package com.ixtatia.mbappfamily

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import com.ixtatia.mbappfamily.app.LogoutSessionExpiredHandler
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.MBAppFamilyConfig
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Points the app family at the sign-in stand-in (and a vehicle back end) and initialises it as App does. */
fun initAppFamily(signIn: SignInBackendStandIn, vehicleUrl: String = "http://127.0.0.1:9/"): MBAppFamilyConfig {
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
