/*
 * Covers the remote key deactivation page and its fallback tutorial. The first test opens the page
 * from its home widget and closes the legal info popup that shows first. It then drags the slider
 * to switch all keys off, confirms, and enters the PIN. Next it waits until the vehicle state
 * reports every key inactive and no command is running, and finally opens the fallback page. The
 * second test opens the fallback page directly, taps the mechanical key entry, and finds the
 * tutorial page inside the popup through its data binding to check the order of its texts.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.KeyActivationState
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewholderViewpagerDialogRemoteKeyBinding
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.swipe
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class RemoteKeyDeactivationLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `Vehicle keys shows the car's keys on, and switched off by finger after the confirmation and PIN the car reports them off`() {
        // Stores a PIN so that enterPin can later authorise the command.
        harness.setPin()
        val page = harness.openWidget<RemoteKeyDeactivationDialog>(R.string.mystar_home_widget_remotekey_title)
        // The legal popup appears asynchronously, under the dialog's POPUP_TAG in the parent
        // fragment manager.
        harness.waitFor { page.parentFragmentManager.findFragmentByTag(RemoteKeyDeactivationDialog.POPUP_TAG) != null }
        assertTrue(page.getString(R.string.mystar_leafpage_remotekey_infopopup_legal_title) in
            harness.texts(page.parentFragmentManager.findFragmentByTag(RemoteKeyDeactivationDialog.POPUP_TAG)!!.requireView()))
        harness.clickPopup(page, page.getString(R.string.mystar_popup_legal_info_close_button))
        // With the popup closed, the status line must show the keys as activated.
        harness.waitFor { page.getString(R.string.mystar_leafpage_remotekey_statusline_activated_title) in harness.texts(page.requireView()) }
        assertTrue(page.getString(R.string.mystar_leafpage_remotekey_statusline_activated_title) in harness.texts(page.requireView()))

        // The user slides the button over to "Switch off all keys".
        val button = page.requireView().findViewById<View>(R.id.slider_primary_button)
        // Window position of the button as floats; the IntArray is mapped to a list so it can be
        // destructured into x and y.
        val (x, y) = IntArray(2).also { button.getLocationInWindow(it) }.map { it.toFloat() }
        // Starts at the button's centre and drags straight right to one pixel short of the root
        // view's right edge, keeping y fixed.
        button.swipe(x + button.width / 2, y + button.height / 2, button.rootView.width - 1f, y + button.height / 2)
        // Half a second of looper time lets the slider settle and the confirmation popup open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        harness.clickPopup(page, page.getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button))
        harness.enterPin()

        // Read on each call and not once, because the command result updates the vehicle state
        // later.
        val reported = { MBCarKit.loadCurrentVehicleState(VIN).theft.keyActivationState.value }
        // Also waits for the page's command flag to turn false, so the page has handled the result
        // before its status line is read.
        harness.waitFor { reported() == KeyActivationState.ALL_KEYS_INACTIVE && page.viewModel.isCommandRunningLiveData.value == false }
        assertEquals(KeyActivationState.ALL_KEYS_INACTIVE, reported())
        assertTrue(page.getString(R.string.mystar_leafpage_remotekey_statusline_deactivated_title) in harness.texts(page.requireView()))

        // With the keys off, the fallback opening entry leads to the fallback page.
        page.requireView().findViewById<View>(R.id.cl_fallback_opening).tapDrawn()
        // Takes the fallback dialog now shown and idles so its views are bound.
        val fallback = harness.shownPage<RemoteKeyDeactivationFallbackDialog>().also { harness.idle() }
        // The car's remote unlocking service is on: the app still opens it.
        assertEquals(fallback.getString(R.string.mystar_leafpage_remotekey_fallbackopening_mercedesmeapp_text), harness.text(fallback, R.id.tv_service_text))
    }

    @Test
    fun `the emergency key tutorial shows each page's title, then its step, then its text`() {
        // Opens the fallback page directly, without the deactivation flow.
        val fallback = harness.open<RemoteKeyDeactivationFallbackDialog>(Command.Navigation.LeafPage.RemoteKeyDeactivationFallBack())
        harness.idle()
        fallback.requireView().findViewById<View>(R.id.btn_mechanical_key).tapDrawn()
        // Assigned inside the wait block, hence a nullable var.
        var page: ViewholderViewpagerDialogRemoteKeyBinding? = null
        harness.waitFor {
            // Searches every view in the popup for one whose data binding is the remote key pager
            // item; stays null until the popup and its pager exist.
            page = fallback.parentFragmentManager.findFragmentByTag(RemoteKeyDeactivationFallbackDialog.POPUP_TAG)?.view?.let { popup ->
                harness.allViews(popup).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ViewholderViewpagerDialogRemoteKeyBinding }
            }
            // Stops only once the binding has its model, since the texts are compared against that
            // model.
            page?.model != null
        }
        val model = page!!.model!!
        // The texts under the binding root, in view order, must be title, then step text, then
        // content.
        assertEquals(listOf(model.title, model.iconText, model.content), harness.texts(page!!.root))
    }
}
