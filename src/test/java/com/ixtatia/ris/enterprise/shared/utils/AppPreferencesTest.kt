/*
 * Checks that AppPreferences starts with its defaults and that what one instance sets is read back
 * by a second instance built later on the same application. Because the second instance sees the
 * values, they are kept outside the instance's own fields.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbingresskit.common.UnitPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppPreferencesTest {

    /**
     * A getter, so each access fetches the Robolectric application, and both instances are built
     * on that same application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun `settings start at their defaults and what is set is read back by a later instance`() {
        val first = AppPreferences(context)
        // The expected values follow the getters in order: location prompt true, camera prompt
        // true, Bluetooth listener false, first run true, and an empty CIAM string.
        assertEquals(listOf(true, true, false, true, ""), listOf(first.shouldShowSystemLocationPermissionPrompt(),
            first.shouldShowSystemCameraPermissionPrompt(), first.isLastMileBluetoothListenerFeatureEnabled(),
            first.isFirstRun(), first.getUserCiamPreference()))

        first.setShouldShowSystemLocationPermissionPrompt(false)
        first.setLastMileBluetoothListenerFeatureEnabled(true)
        first.setUserCiam("ciam-1")
        first.setFirstRun(false)
        first.setUnitSelectedPreference(UnitPreferences.SpeedDistanceUnits.values().last())

        val later = AppPreferences(context)
        // The camera prompt is never set, so it must still read its default true, which shows that
        // each setter changes only its own value.
        assertEquals(listOf(false, true, true, false, "ciam-1"), listOf(later.shouldShowSystemLocationPermissionPrompt(),
            later.shouldShowSystemCameraPermissionPrompt(), later.isLastMileBluetoothListenerFeatureEnabled(),
            later.isFirstRun(), later.getUserCiamPreference()))
        // The unit getter is deprecated, and the suppression covers only this assertion.
        @Suppress("DEPRECATION")
        assertEquals(UnitPreferences.SpeedDistanceUnits.values().last(), later.getUnitSelectedPreference())
    }
}
