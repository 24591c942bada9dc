package com.ixtatia.mycar.screen.leafpage.individualconsumption

import com.google.gson.Gson
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.consumption.ConsumptionValue
import com.ixtatia.mbcarkit.business.model.consumption.VehicleConsumptionUnit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.command.Command
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class IndividualConsumptionLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the vehicle's and all users' consumption and opens the WLTP page`() {
        harness.features("ris-mycar-individual-consumption")
        fun litres(value: Double) = ConsumptionValue(value, VehicleConsumptionUnit.LITERS_PER_100KM)
        harness.vehicles.vehicle(VIN)!!.functions["consumption"] = Gson().toJson(Consumption(litres(7.1), null, null, null, null, litres(6.4), litres(7.9)))

        val page = harness.open<IndividualConsumptionDialog>(Command.Navigation.LeafPage.IndividualConsumption())
        harness.waitFor { page.viewModel.viewState.value?.lifetime?.position != null }
        val state = page.viewModel.viewState.value!!
        assertEquals(6.4, state.lifetime.position!!.first, 0.0)
        assertEquals(7.9, state.averageOfAllUsers.position!!.first, 0.0)

        (state.wltpInfo.action as AdditionalControlConfig.Action.Next).callback()
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is WltpInfoDialog } }
        val wltp = harness.home.supportFragmentManager.fragments.filterIsInstance<WltpInfoDialog>().last()
        harness.idle()
        assertTrue(harness.text(wltp, R.id.txt_wltp).contains("7.1"))
    }
}
