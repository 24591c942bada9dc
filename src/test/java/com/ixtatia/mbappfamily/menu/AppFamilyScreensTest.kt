package com.ixtatia.mbappfamily.menu

import android.app.Application
import com.ixtatia.mbappfamily.VEHICLES
import com.ixtatia.mbappfamily.VIN
import com.ixtatia.mbappfamily.VehicleBackend
import com.ixtatia.mbappfamily.chargingtransactions.transactions.parking.ParkingTransactionsViewModel
import com.ixtatia.mbappfamily.chargingtransactions.transactions.parking.ParkingTransactionsViewModelFactory
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.implementation.AppBackend
import com.ixtatia.mbappfamily.settings.SettingsViewModel
import com.ixtatia.mbappfamily.settings.SettingsViewModelFactory
import com.ixtatia.mbappfamily.signedInAppFamily
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModel
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModelFactory
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementActivity
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class AppFamilyScreensTest {

    private val now = Calendar.getInstance()
    private val backend = VehicleBackend(mapOf(
        "GET vehicles" to VEHICLES,
        "GET vehicles/$VIN/users" to """{"finOrVin":"$VIN","owner":{"authorizationId":"o1","displayName":"Driver",
            "status":"VALID_USER","upgraded":false,"deleted":false,"isTemporary":false},"users":[],
            "occupiedProfiles":[],"maxProfiles":2,"profileSyncStatus":"ON"}""",
        "GET v1/transactions/parking/${now.get(Calendar.YEAR)}/${now.get(Calendar.MONTH) + 1}" to
            """{"year":2024,"month":5,"totalAmount":12.5,"currency":"EUR","transactions":[]}"""
    ))

    @Test
    fun menuSettingsUserManagementTransactionsAndSupport() = backend.use {
        signedInAppFamily(backend.url).use {
            val app = RuntimeEnvironment.getApplication()
            AppBackend.baseUrl = backend.url

            val menu = MBAppFamilyViewModelFactory(app).create(MBAppFamilyViewModel::class.java)
            idleUntil { menu.vehicleModel.value == "EQC 400" }
            assertEquals("EQC 400", menu.vehicleModel.value)
            assertTrue(LoginMenuProvider.menuItems.contains(LoginMenuProvider.SUPPORT))

            val settings = SettingsViewModelFactory(app).create(SettingsViewModel::class.java)
            settings.createEntries(null)
            assertTrue(settings.items.value.isNotEmpty())

            val users = Robolectric.buildActivity(
                VehicleUserManagementActivity::class.java,
                VehicleUserManagementActivity.getStartIntent(app, VIN)
            ).setup().get()
            val usersModel = androidx.lifecycle.ViewModelProvider(users).get(VehicleUserManagementViewModel::class.java)
            idleUntil { usersModel.maxProfiles.value != null }
            assertEquals(2, usersModel.maxProfiles.value)

            val parking = ParkingTransactionsViewModelFactory(app).create(ParkingTransactionsViewModel::class.java)
            idleUntil { parking.totalAmount.value != null }
            assertEquals("12.50 EUR", parking.totalAmount.value)

            val support = SupportFeedbackViewModelFactory(app).create(SupportFeedbackViewModel::class.java)
            idleUntil { support.vehicles.value != null }
            assertEquals(VIN, support.vehicles.value?.vehicles?.single()?.finOrVin)
        }
    }
}
