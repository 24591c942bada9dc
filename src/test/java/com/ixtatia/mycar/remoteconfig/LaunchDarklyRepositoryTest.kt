/*
 * Checks LaunchDarklyRepository.getFeatureVisibility for widgets and shortcuts as toggles of the
 * app's LocalFeatureService are switched on one by one. Toggles stay set across the steps, so each
 * assertion sees every toggle set before it.
 */
package com.ixtatia.mycar.remoteconfig

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.featuretoggling.LocalFeatureService
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository.Companion.LD_ECO_KEY
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository.Companion.LD_ECO_SCORE_KEY
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository.Companion.LD_JOURNEY_KEY
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository.Companion.LD_ZEV_DEPARTURE_TIME_EVA2_KEY
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class LaunchDarklyRepositoryTest {

    @get:Rule
    val myCar = MyCarApp(signedIn = false)

    /** Widgets and shortcuts follow the app's feature toggles: one key, all of several, or any of several. */
    @Test
    fun featuresFollowTheirToggles() {
        val toggles = MBAppFamily.featureToggleService() as LocalFeatureService
        val repository = myCar.app.getKoin().get<LaunchDarklyRepository>()

        // JOURNEYS is hidden until LD_JOURNEY_KEY is on. The travel calculator shortcut shows once
        // that key alone is set.
        assertFalse(repository.getFeatureVisibility(WidgetType.JOURNEYS))
        toggles.setToggle(LD_JOURNEY_KEY, true)
        assertTrue(repository.getFeatureVisibility(WidgetType.JOURNEYS))
        assertTrue(repository.getFeatureVisibility(ShortcutType.TRAVEL_CALCULATOR))

        toggles.setToggle(LD_ECO_KEY, true)
        // ECO_SCORE needs both keys: with only LD_ECO_KEY on it stays hidden, and LD_ECO_SCORE_KEY
        // completes it.
        assertFalse(repository.getFeatureVisibility(WidgetType.ECO_SCORE))
        toggles.setToggle(LD_ECO_SCORE_KEY, true)
        assertTrue(repository.getFeatureVisibility(WidgetType.ECO_SCORE))

        // ZEV_DEPARTURE_TIME is hidden with none of its keys on and shows once the EVA2 key alone
        // is set, so one key of its set is enough.
        assertFalse(repository.getFeatureVisibility(WidgetType.ZEV_DEPARTURE_TIME))
        toggles.setToggle(LD_ZEV_DEPARTURE_TIME_EVA2_KEY, true)
        assertTrue(repository.getFeatureVisibility(WidgetType.ZEV_DEPARTURE_TIME))
    }
}
