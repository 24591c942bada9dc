package com.ixtatia.mycar.shared

import android.app.Application

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.distribute.Distribute

object AppCenterUtils {

    /**
     * Starts [AppCenter], as well as the required modules [Analytics], [Crashes] and [Distribute], if the SDK should be started
     * @param application the [Application] to use for starting the SDK
     */
    fun start(application: Application) {
        MBLoggerKit.d("Attempting to start App Center.")
        // When this is false, none of Analytics, Crashes or Distribute is started.
        if (shouldStartAppCenter()) {
            MBLoggerKit.d("Start AppCenter related functions")
            // Only the modules listed here are started with the SDK.
            AppCenter.start(application, "", Distribute::class.java, Analytics::class.java, Crashes::class.java)
            // Enabling follows start so it applies to the module registered above.
            Analytics.setEnabled(true)
            // Without this, Distribute skips in-app update checks on debuggable builds.
            Distribute.setEnabledForDebuggableBuild(true)
            MBLoggerKit.d("AppCenter started")
        } else {
            MBLoggerKit.i("Not starting App Center SDK because APPCENTER_SECRET is not set.")
        }
    }

    /**
     * If the SDK should be started, depends on if the App Center secret is set or not
     *
     * @return True if the App Center secret is not empty, False otherwise
     */
    fun shouldStartAppCenter() = "".isNotEmpty()
}
