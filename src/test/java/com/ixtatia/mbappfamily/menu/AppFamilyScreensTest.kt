package com.ixtatia.mbappfamily.menu

import android.view.View
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.chargingtransactions.transactions.parking.ParkingTransactionsFragment
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModel
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModelFactory
import com.ixtatia.mbappfamily.withText
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import kitservers.AppBackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class AppFamilyScreensTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `the menu shows the transactions that the toggle service allows, with the user parkings of the month, support lists the vehicles`() {
        harness.appBackend.parkingTransactions += AppBackendStandIn.ParkingTransaction(Instant.now(), "Central garage", "S-MB 1", 12.5, "EUR")
        val home = harness.home
        val menu = home.findViewById<View>(R.id.recycler_menu)
        harness.waitFor { menu.withText(home.getString(R.string.menu_transactions)) != null }
        (menu.withText(home.getString(R.string.menu_transactions))!!.parent as View).performClick()

        harness.waitFor { (home.currentContentFragment() as? ParkingTransactionsFragment)?.view?.withText("Central garage") != null }
        val transactions = home.currentContentFragment() as ParkingTransactionsFragment
        assertEquals("12.50 EUR", harness.text(transactions, R.id.tv_total))

        val support = SupportFeedbackViewModelFactory(harness.app).create(SupportFeedbackViewModel::class.java)
        harness.waitFor { support.vehicles.value != null }
        assertEquals(VIN, support.vehicles.value?.vehicles?.single()?.finOrVin)
    }
}
