/*
 * Walks the profile assignment wizard from its intro to a connected profile against the harness's
 * profile server. The server is first seeded with two sub-user profiles for the test VIN, one of
 * them already bound to another user. The wizard moves on through clicks on its slider primary
 * button, and the test waits on view model states wherever a step is asynchronous (profile list
 * loaded, connect succeeded). A listener passed in the navigation command records the outcome, and
 * the test ends by checking that only the success callback fired and that the wizard closed.
 */
package com.ixtatia.mycar.screen.leafpage.paw

import android.view.View
import android.widget.RadioButton
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.LoadingErrorDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import profileserver.ProfileServerStandIn.Profile

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ProfileAssignmentWizardLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `walks through the wizard, tells that a taken profile can not be connected, and connects a free one`() {
        // p1 carries another user's id, so connecting it must fail; p2 has no user and is free to
        // take.
        harness.profiles.addVehicle(VIN, listOf(Profile("p1", "Taken", "SUB_USER", userId = "someone-else"), Profile("p2", "Free", "SUB_USER")))
        // Collects the listener callbacks in the order they fire.
        val results = mutableListOf<String>()
        val page = harness.open<ProfileAssignmentWizardDialog>(Command.Navigation.LeafPage.ProfileAssignmentWizard(object : PawActionListener {
            override fun onProfileNotConnected() { results += "not connected" }
            override fun onProfileConnected() { results += "connected" }
        }))
        // A plain click advances the wizard; no swipe is needed.
        fun next() = page.requireView().findViewById<View>(R.id.slider_primary_button).performClick()
        fun shown(id: Int) = harness.text(page, id)
        // Gathers every text of each LoadingErrorDialog beside the wizard; the !! calls assume
        // each such dialog is shown with a window.
        fun errors() = page.parentFragmentManager.fragments.filterIsInstance<LoadingErrorDialog>()
            .flatMap { harness.texts(it.dialog!!.window!!.decorView) }
        assertEquals(page.getString(R.string.mystar_leafpage_paw_intro_bottom_title), shown(R.id.tv_bottom_title))

        next()
        harness.idle()
        assertEquals(page.getString(R.string.mystar_leafpage_paw_automatic_sync_title), shown(R.id.tv_profile_selection_title))
        next()
        // The profiles are fetched, so the test waits for the selection state before it reads the
        // radio buttons.
        harness.waitFor { page.viewModel.viewState.value is ProfileSelectionViewState }
        harness.idle()
        assertEquals(page.getString(R.string.mystar_leafpage_paw_select_profile_title), shown(R.id.tv_profile_selection_title))
        val choices = harness.viewsOf<RadioButton>(page.requireView())
        // One radio button per profile, in the order the server returns them.
        assertEquals(listOf("Taken", "Free"), choices.map { it.text.toString() })

        // Chooses the taken profile first to drive the failure path.
        choices.first().tapDrawn()
        next()
        harness.waitFor { errors().isNotEmpty() }
        // The error popup must name the failed connect and offer both retry and cancel.
        assertTrue(page.getString(R.string.mystar_leafpage_paw_popup_connect_failed_title) in errors())
        assertTrue(errors().containsAll(listOf(page.getString(R.string.mystar_leafpage_paw_popup_button_retry_label),
            page.getString(R.string.mystar_leafpage_paw_popup_button_cancel_label))))

        // Reads the radio buttons again from the current view and picks the last one, the free
        // profile.
        harness.viewsOf<RadioButton>(page.requireView()).last().tapDrawn()
        next()
        // The safe cast yields null for any other state, so the wait ends only once the connect
        // state reports success.
        harness.waitFor { (page.viewModel.viewState.value as? ConnectProfileViewState)?.isSuccess == true }
        harness.idle()
        assertEquals(page.getString(R.string.mystar_leafpage_paw_connect_success_bottom_title), shown(R.id.tv_bottom_title))
        // After the success no error dialog may remain.
        assertTrue(errors().isEmpty())
        // The server must now bind p2 to the signed-in user's CIAM id.
        assertEquals(MBIngressKit.cachedUser()!!.ciamId, harness.profiles.profile(VIN, "p2")!!.userId)
        next()
        harness.idle()
        // Exactly one callback fired, and it was the success one; the earlier failure did not
        // report not connected.
        assertEquals(listOf("connected"), results)
        assertTrue(harness.home.supportFragmentManager.fragments.none { it is ProfileAssignmentWizardDialog })
    }
}
