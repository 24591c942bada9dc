package com.ixtatia.mbappfamily.profile

import android.app.Application
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.profile.locale.ChangeUserLocaleViewModel
import com.ixtatia.mbappfamily.profile.locale.ChangeUserLocaleViewModelFactory
import com.ixtatia.mbappfamily.signedInAppFamily
import com.ixtatia.mbappfamily.units.UnitSettingsViewModel
import com.ixtatia.mbappfamily.units.UnitSettingsViewModelFactory
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.await
import com.ixtatia.mbingresskit.common.UnitPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class ProfileTest {

    private fun loadUser() = MBIngressKit.refreshTokenIfRequired().await().first!!.accessToken
        .let { MBIngressKit.userService().loadUser(it).await().first!! }

    @Test
    fun showAndEditTheUsersUnitsAndLocale() = signedInAppFamily().use {
        val app = RuntimeEnvironment.getApplication()

        val units = UnitSettingsViewModelFactory(app).create(UnitSettingsViewModel::class.java)
        idleUntil { units.unitPreferences.value != null }
        assertEquals(UnitPreferences.SpeedDistanceUnits.KILOMETERS, units.unitPreferences.value?.speedDistanceUnit)
        units.setSpeedDistanceUnit(UnitPreferences.SpeedDistanceUnits.MILES)
        idleUntil { loadUser().unitPreferences.speedDistanceUnit == UnitPreferences.SpeedDistanceUnits.MILES }
        assertEquals(UnitPreferences.SpeedDistanceUnits.MILES, loadUser().unitPreferences.speedDistanceUnit)

        val locale = ChangeUserLocaleViewModelFactory(app).create(ChangeUserLocaleViewModel::class.java)
        idleUntil { locale.nextButtonAvailable.value == true }
        val us = locale.countries.value.first { it.code == "US" }
        locale.onLocaleChanged(us)
        locale.onNextClicked()
        idleUntil { locale.localeChangedEvent.value != null }
        assertNotNull(locale.localeChangedEvent.value)
        assertEquals("US", loadUser().countryCode)
    }
}
