/*
 * Initialises the app family from a config built the way the app builds it, then checks what
 * MBAppFamily reports: region, stage, initial activity and session handler. It also checks that a
 * tracking provider receives events sent through MBTrackingService. Last, it runs the splash
 * screen's back end check with nothing answering and expects the offline warning. The session
 * handler is initialised before the builder is given it.
 */
package com.ixtatia.mbappfamily.app

import android.app.Activity
import android.app.Application
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.login.MBLoginActivity
import com.ixtatia.mbappfamily.splash.SplashViewModel
import com.ixtatia.mbappfamily.splash.SplashViewModelFactory
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbcommonkit.tracking.TrackingEvent
import com.ixtatia.mbcommonkit.tracking.TrackingProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class MBAppFamilyTest {

    @Test
    fun initFromTheConfigAppBuilds() {
        val app = RuntimeEnvironment.getApplication()
        // Collects every event the provider receives, so the count can be checked after one
        // trackEvent call.
        val reported = mutableListOf<TrackingEvent>()
        LogoutSessionExpiredHandler.init(app, MBLoginActivity::class.java)
        val config = MBAppFamilyConfig.Builder(app, playStoreAppId = "store-id")
            .useInitialActivity(MBLoginActivity::class.java)
            .defaultRegionAndStage(Region.AMAP, Stage.PROD)
            .useSessionExpiredHandler(LogoutSessionExpiredHandler)
            .enableTracking(object : TrackingProvider {
                override fun report(event: TrackingEvent) {
                    reported += event
                }
            })
            .build()

        MBAppFamily.init(config)

        assertTrue(MBAppFamily.isInitialized())
        assertEquals(Region.AMAP, MBAppFamily.selectedRegion())
        assertEquals(Stage.PROD, MBAppFamily.selectedStage())
        assertEquals(MBLoginActivity::class.java, MBAppFamily.config().initialActivity)
        assertEquals(LogoutSessionExpiredHandler, MBAppFamily.config().sessionExpiredHandler)
        MBTrackingService.trackEvent(object : TrackingEvent(mapOf("screen" to "splash"), "start", false) {})
        assertEquals(1, reported.size)

        // The splash screen's check of the app back end: nothing answers here, so it warns.
        val splash = SplashViewModelFactory(app).create(SplashViewModel::class.java)
        splash.checkConnection()
        // idleUntil gives up after ten seconds without failing, so a missing warning shows up in
        // the assertion below.
        idleUntil { splash.showOfflineWarningEvent.value == true }
        assertEquals(true, splash.showOfflineWarningEvent.value)
    }
}
