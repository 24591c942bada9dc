package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.view.View
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.Engine
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.KeyActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.Theft
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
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
class RemoteKeyDeactivationLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the legal notice, deactivates the active keys after confirming, and offers the fallback opening`() {
        harness.setPin()
        val page = harness.open<RemoteKeyDeactivationDialog>(Command.Navigation.LeafPage.RemoteKeyDeactivation())
        val model = page.viewModel
        harness.waitFor { page.parentFragmentManager.findFragmentByTag(RemoteKeyDeactivationDialog.POPUP_TAG) != null }
        assertTrue(page.getString(R.string.mystar_leafpage_remotekey_infopopup_legal_title) in
            harness.texts(page.parentFragmentManager.findFragmentByTag(RemoteKeyDeactivationDialog.POPUP_TAG)!!.requireView()))
        harness.clickPopup(page, page.getString(R.string.mystar_popup_legal_info_close_button))
        fun status(keys: KeyActivationState) = VehicleStatus(
            VIN, engine = Engine(ignitionState = valid(IgnitionState.LOCK)), theft = Theft(keyActivationState = valid(keys)),
            vehicle = VehicleData(parkBrakeStatus = valid(ActiveState.ACTIVE))
        )

        harness.idle()
        model.onVehicleStatusUpdate(status(KeyActivationState.ALL_KEYS_ACTIVE))
        assertEquals(RemoteKeyState.ACTIVE_KEYS, model.viewState.value!!.state)
        assertEquals(State.ENABLED, model.actionButtonState.value)

        val lines = harness.statusLines(model)
        model.onActionButtonSelected(model.deactivateConfig)
        harness.idle()
        harness.clickPopup(page, page.getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button))
        harness.enterPin()
        harness.waitFor { model.commandQueue.value is Command.InAppRating.OnCommandSuccess }
        assertTrue(model.commandQueue.value is Command.InAppRating.OnCommandSuccess)
        assertTrue(CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS.progressStringRes in lines)

        harness.idle()
        model.onVehicleStatusUpdate(status(KeyActivationState.ALL_KEYS_INACTIVE))
        assertEquals(RemoteKeyState.DEACTIVATED_KEYS, model.viewState.value!!.state)
        assertEquals(page.getString(R.string.mystar_leafpage_remotekey_statusline_deactivated_title), model.statusLineConfig.value!!.first()!!.textPrimary)
        assertTrue(harness.shown(page, R.id.cl_fallback_opening))

        page.requireView().findViewById<View>(R.id.cl_fallback_opening).performClick()
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is RemoteKeyDeactivationFallbackDialog } }
        val fallback = harness.home.supportFragmentManager.fragments.filterIsInstance<RemoteKeyDeactivationFallbackDialog>().single()
        fallback.viewModel.onVehicleStatusUpdate(status(KeyActivationState.ALL_KEYS_INACTIVE))
        harness.idle()
        // The car's remote unlocking service is on: the app still opens it.
        assertEquals(fallback.getString(R.string.mystar_leafpage_remotekey_fallbackopening_mercedesmeapp_text), harness.text(fallback, R.id.tv_service_text))
    }
}
