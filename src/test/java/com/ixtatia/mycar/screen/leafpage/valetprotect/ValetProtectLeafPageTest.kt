/*
 * Checks the valet protect leaf page end to end. A stored violation is served through the
 * vehicle's functions map, and the car's parked position comes through the harness's vehicle
 * commands. A radius is then picked and the protected area is saved back into that same map. Last,
 * the show-violations action opens the violations dialog. The map entries, keyed by function path,
 * are what the page both reads and writes, so the test reads the saved ValetprotectItem back from
 * there as JSON.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.google.gson.Gson
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectRadius
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationsDialog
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
class ValetProtectLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `protects an area of the chosen radius around the car and shows its last violation`() {
        // The feature flag and the location grant are set before the page is opened.
        harness.features("ris-mycar-valetprotect")
        harness.grantLocation()
        val car = GeoCoordinates(48.78, 9.18)
        val earlier = ValetprotectItem(1, "default", listOf(ValetprotectViolationType.FENCE), car, ValetprotectRadius(0.5, DistanceUnit.KM))
        val functions = harness.vehicles.vehicle(VIN)!!.functions
        // The violation is put in before the page opens, so the first load finds one violation, id
        // 7, whose item is a 0.5 km fence centred on the car.
        functions["valetprotect/violations"] = Gson().toJson(listOf(ValetprotectViolation(7, 1_700_000_000L, ValetprotectViolationType.FENCE, car, earlier)))

        val page = harness.open<ValetProtectDialog>(Command.Navigation.LeafPage.ValetProtect())
        val model = page.viewModel
        // The car reports it is parked there: the page's refresh once its loads end gives the same place.
        harness.vehicleCommands.park(VIN, car.latitude!!, car.longitude!!)
        // Both conditions are awaited together, the status location reaching the car's latitude
        // and the violations list being filled, since either can arrive last.
        harness.waitFor { model.vehicleStatusLiveData.value?.location?.latitude?.value == car.latitude &&
            model.viewState.value?.valetProtectViolationsViewState?.violations?.isNotEmpty() == true }
        val violations = model.viewState.value!!.valetProtectViolationsViewState
        assertEquals(listOf(7), violations.violations.map { it.id })
        assertEquals(page.getString(R.string.mystar_leafpage_valet_protect_header_violation_label), model.viewState.value!!.statusLineConfig.textPrimary)

        // The second radio button must give the MEDIUM radius, because the stored value is checked
        // against MEDIUM in km; the last action bar item is the one whose selection makes
        // protection active.
        model.setRadiusByRadioButtonId(R.id.radio_radius_second)
        model.onActionButtonSelected(model.getActionBarConfig().items.last())
        harness.waitFor { model.viewState.value!!.valetProtectItemViewState.isValidProtectActive }
        val stored = Gson().fromJson(functions["valetprotect"], ValetprotectItem::class.java)
        // A delta of 0.0 demands the exact stored radius; the centre must equal the car's
        // coordinates.
        assertEquals(ValetProtectRadius.MEDIUM.getRadius(DistanceUnit.KM), stored.radius.value, 0.0)
        assertEquals(car, stored.center)

        (violations.showViolationsConfig.action as AdditionalControlConfig.Action.Next).callback()
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is ValetProtectViolationsDialog } }
        assertTrue(harness.home.supportFragmentManager.fragments.any { it is ValetProtectViolationsDialog })
    }
}
