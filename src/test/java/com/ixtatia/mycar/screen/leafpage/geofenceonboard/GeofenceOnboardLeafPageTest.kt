/*
 * Exercises the onboard geofence pages. One test creates an area through the view model's steps,
 * then reads the result back from the repository taken out of Koin's global context. Several tests
 * open a page with the data carried by its navigation command, rebuild the screen and check that
 * the area or title is still shown. Two tests build an area with a speed alert through the
 * repository, open its details page, then use the page's toggle and delete actions. Because view
 * states are replaced, values read from them are fetched again after each step.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.actionrow.ActionRowConfig
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel.AreaSurveillance
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel.SpeedAlert
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areadetails.GeofenceOnboardDetailsDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areaedit.GeofenceOnboardEditDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas.GeofenceOnboardDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas.GeofenceOnboardViewState.State
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.areasurveillance.GeofenceOnboardFunctionalityAreaSurveillanceDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.speedalert.GeofenceOnboardFunctionalitySpeedAlertDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink.GeofenceOnboardFunctionalityLinkDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violationdetails.GeofenceOnboardViolationDetailsDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations.GeofenceOnboardViolationsDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class GeofenceOnboardLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `welcomes, defines and names an area, refuses an empty name, lists the new area and shows its details and how it is watched`() {
        val page = harness.open<GeofenceOnboardDialog>(Command.Navigation.LeafPage.GeofenceOnboard())
        val model = page.viewModel
        assertEquals(State.WELCOME, model.viewState.value!!.state)

        // Each click moves the state one step: WELCOME to CREATE_DEFINE to CREATE_NAME. The name
        // step comes with a non-empty prefilled name.
        model.onAddAreaClicked()
        assertEquals(State.CREATE_DEFINE, model.viewState.value!!.state)
        model.onCreateAreaNextClicked()
        assertEquals(State.CREATE_NAME, model.viewState.value!!.state)
        assertTrue(model.viewState.value!!.name.isNotEmpty())

        // The pair is a centre and a radius of 500. An empty name must put an error popup in the
        // command queue and keep the page on CREATE_NAME.
        model.onCreateAreaSaveClicked(GeoCoordinate(48.78, 9.18) to 500, "")
        assertTrue(model.commandQueue.value is Command.PopUp.Error)
        assertEquals(State.CREATE_NAME, model.viewState.value!!.state)

        // A named save is stored. After idling, the page lists areas and the repository holds
        // exactly one area, Home with radius 500.
        model.onCreateAreaSaveClicked(GeoCoordinate(48.78, 9.18) to 500, "Home")
        harness.idle()
        assertEquals(State.LISTING, model.viewState.value!!.state)
        val areas = GlobalContext.get().koin.get<GeofenceOnboardRepository>().getGeofenceAreas().value!!
        assertEquals(listOf("Home" to 500), areas.map { it.name to it.radius })

        // geofencesConfigs holds groups of rows. single() requires exactly one group, and first()
        // takes its first row.
        val row = model.geofencesConfigs.value!!.single().first()
        assertEquals("Home", row.title)
        (row.action as ActionRowConfig.Action.Button.Text).callback()
        // The details dialog is looked up among the home activity's fragments, and its view state
        // is awaited before it is read.
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is GeofenceOnboardDetailsDialog } }
        val details = harness.home.supportFragmentManager.fragments.filterIsInstance<GeofenceOnboardDetailsDialog>().single()
        harness.waitFor { details.viewModel.viewState.value != null }
        assertEquals("Home", details.viewModel.viewState.value!!.area.name)

        // An area surveillance that reports leaving the area is labelled so.
        GlobalContext.get().koin.get<GeofenceOnboardRepository>().addFunctionality(areas.single(), AreaSurveillance(null, areas.single().id!!, name = "Home"))
        harness.idle()
        // The configs are nested lists: flatten joins them, and mapNotNull keeps only rows that
        // have a label.
        val labels = details.viewModel.viewState.value!!.geofenceConfigs.flatten().mapNotNull { it.label }
        assertTrue(details.getString(R.string.mystar_leafpage_onboard_geofence_configure_area_surveillance_on_leave) in labels)
    }

    @Test
    fun `shows a speed alert switched off as off`() {
        val details = detailsOfAreaWithSpeedAlert()
        // A lambda rather than a value, so each call reads the newest view state after the toggle
        // changes.
        val toggle = { details.viewModel.viewState.value?.geofenceConfigs?.flatten()?.firstNotNullOfOrNull { it.action as? ActionRowConfig.Action.Toggle } }
        harness.waitFor { toggle() != null }
        // Switching the alert off must leave the toggle unchecked once the state is rebuilt.
        toggle()!!.callback(false)
        harness.idle()
        assertFalse(toggle()!!.isChecked)
    }

    @Test
    fun `a recreated page for linking a function to an area still offers both functions for that area`() {
        val area = GeofenceOnboardModel(1, "Home", GeoCoordinate(48.78, 9.18), 500)
        harness.open<GeofenceOnboardFunctionalityLinkDialog>(Command.Navigation.LeafPage.GeofenceOnboardLinkFunctionality(area = area))
        // After recreate, the page found must still hold the area passed in the command, and the
        // function list must be built again.
        harness.recreate()
        val page = harness.shownPage<GeofenceOnboardFunctionalityLinkDialog>()
        assertEquals(area, page.area)
        // Two rows, one per function that can be linked to the area.
        assertEquals(2, page.requireView().findViewById<RecyclerView>(R.id.rv_functionalities_list).adapter!!.itemCount)
    }

    @Test
    fun `a recreated page for setting up area surveillance still shows its area`() {
        // The trailing lambda is an empty callback; only the area name is checked after the
        // rebuild.
        harness.open<GeofenceOnboardFunctionalityAreaSurveillanceDialog>(Command.Navigation.LeafPage.GeofenceOnboardFunctionalityAreaSurveillance(true, HOME) {})
        harness.recreate()
        assertEquals("Home", harness.text(harness.shownPage<GeofenceOnboardFunctionalityAreaSurveillanceDialog>(), R.id.txt_area_name))
    }

    @Test
    fun `a recreated page for setting up a speed alert still shows its area`() {
        harness.open<GeofenceOnboardFunctionalitySpeedAlertDialog>(Command.Navigation.LeafPage.GeofenceOnboardFunctionalitySpeedAlert(true, HOME) {})
        harness.recreate()
        assertEquals("Home", harness.text(harness.shownPage<GeofenceOnboardFunctionalitySpeedAlertDialog>(), R.id.txt_area_name))
    }

    @Test
    fun `a recreated page for editing an area still has its name`() {
        harness.open<GeofenceOnboardEditDialog>(Command.Navigation.LeafPage.GeofenceOnboardEdit(true, HOME) {})
        harness.recreate()
        assertEquals("Home", harness.shownPage<GeofenceOnboardEditDialog>().requireView().findViewById<EditText>(R.id.edit_area_name).text.toString())
    }

    @Test
    fun `a recreated list of a speed alert's violations is still titled so`() {
        val speedAlert = SpeedAlert(1, 1, name = "Home", threshold = 50, endTime = null)
        // The title is a fixed string for speed alert violations, so after recreate it shows only
        // whether the violation kind was kept.
        harness.open<GeofenceOnboardViolationsDialog>(Command.Navigation.LeafPage.GeofenceOnboardFunctionalityViolations(true, HOME, speedAlert))
        harness.recreate()
        assertEquals(
            harness.app.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_speed_alert_violation_title),
            harness.text(harness.shownPage<GeofenceOnboardViolationsDialog>(), R.id.txt_title)
        )
    }

    @Test
    fun `a recreated page of one violation still shows its area`() {
        val violation = GeofenceOnboardFunctionalityViolationModel.SpeedAlert(1, 0, GeoCoordinate(48.79, 9.18), GeoCoordinate(48.78, 9.18), 500, 1, 50)
        harness.open<GeofenceOnboardViolationDetailsDialog>(Command.Navigation.LeafPage.GeofenceOnboardFunctionalityViolationDetails(true, violation, HOME))
        harness.recreate()
        assertEquals("Home", harness.text(harness.shownPage<GeofenceOnboardViolationDetailsDialog>(), R.id.txt_area_name))
    }

    @Test
    fun `a recreated prompt to delete a function of an area still deletes it`() {
        val details = detailsOfAreaWithSpeedAlert()
        // The first row that has a second action is the speed alert row's delete action.
        val delete = { details.viewModel.viewState.value?.geofenceConfigs?.flatten()?.firstNotNullOfOrNull { it.secondAction } }
        harness.waitFor { delete() != null }
        // The callback opens a delete prompt. The screen is then rebuilt while the prompt is open,
        // and the delete button is tapped on the rebuilt details page.
        delete()!!.callback()
        harness.idle()
        harness.recreate()
        harness.tapPopup(harness.shownPage<GeofenceOnboardDetailsDialog>(), harness.app.getString(R.string.mystar_leafpage_onboard_geofence_fence_details_delete_func_popup_delete_button_text))
        // The deletion must reach the repository: the one area remains, but with no functions.
        assertTrue(GlobalContext.get().koin.get<GeofenceOnboardRepository>().getGeofenceAreas().value!!.single().functionalities.isEmpty())
    }

    /** The user's area "Home" with a speed alert; the page of its details, opened. */
    private fun detailsOfAreaWithSpeedAlert(): GeofenceOnboardDetailsDialog {
        // Stores the area, reads it back to get its assigned id, attaches a speed alert to it,
        // then opens the details page for the stored area.
        val repository = GlobalContext.get().koin.get<GeofenceOnboardRepository>()
        // runBlocking completes the add before the area list is read.
        runBlocking { repository.addGeofenceArea(GeofenceOnboardModel(null, "Home", GeoCoordinate(48.78, 9.18), 500)) }
        val area = repository.getGeofenceAreas().value!!.single()
        // The id is null on the model passed in and must be set on the stored area, or the `!!`
        // fails.
        repository.addFunctionality(area, SpeedAlert(null, area.id!!, name = "Home", threshold = 50, endTime = null))
        harness.idle()
        return harness.open(Command.Navigation.LeafPage.GeofenceOnboardDetails(area = area))
    }

    private companion object {
        /**
         * Id 1 and the name Home. The recreate tests check that this name survives the rebuild.
         */
        val HOME = GeofenceOnboardModel(1, "Home", GeoCoordinate(48.78, 9.18), 500)
    }
}
