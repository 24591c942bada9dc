/*
 * Drives the wall box pages against the server at harness.wallBox. The tests set its fields
 * (status, registeredId, reservation and history) before a step and read them after. Registration,
 * charging start and stop, pushed order and progress messages, reservation presets and the charge
 * history are each covered. Most tests first bind the device with registered() and open the home
 * page with openWallBox(), which returns only once the page has left WallBoxState.UNKNOWN.
 * Sub-dialogs are then found among the home activity's fragments, taking the last match as the
 * newest. Dialog buttons are pressed through their onPositiveDismiss callbacks, or through
 * tapDrawn on drawn views.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.WallBoxChargingSummaryDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.getui.GeTuiMessage
import com.ixtatia.mycar.screen.leafpage.wallbox.getui.GeTuiMessageManager
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxChargeHistoryAdapter
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxChargeHistoryDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.register.WallBoxRegisterDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.reservation.WallBoxReservationDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import wallboxserver.WallBoxServerStandIn

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The sandbox of the classes that serve the China back end (a package that holds no classes sets
// this @Config apart): the app's client of it is first made at MyCarApp's address.
@Config(instrumentedPackages = ["retrofit2", "chinabackend.sandbox"])
class WallBoxLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    /**
     * A getter, so each read lists the fragments present at that moment and not those present when
     * the test class was built.
     */
    private val fragments get() = harness.home.supportFragmentManager.fragments

    /**
     * Sends the bundle POST straight to the server with a bearer header, so the device is
     * registered before any page opens, without going through the register dialog.
     */
    private fun registered() = harness.wallBox.handle("POST", "wbs/api/v1/user/bundle/${harness.wallBox.deviceId}", "Bearer token")

    private fun openWallBox(): WallBoxDialog {
        val page = harness.open<WallBoxDialog>(Command.Navigation.LeafPage.WallBox())
        // Waiting here keeps tests from reading the status line or action bar before the first
        // wall box state has arrived.
        harness.waitFor { page.viewModel.wallBoxState != WallBoxState.UNKNOWN }
        return page
    }

    @Test
    fun `registration refuses an unknown code, binds the user's wall box and deregisters it`() {
        val page = harness.open<WallBoxRegisterDialog>(Command.Navigation.LeafPage.WallBoxRegister())
        val code = page.requireView().findViewById<EditText>(R.id.wallbox_code)
        val register = page.requireView().findViewById<Button>(R.id.wallbox_register)

        // This code must differ from the server's deviceId for the refusal popup to appear.
        code.setText("WB000009")
        register.tapDrawn()
        harness.waitFor { "Unknown wall box code" in harness.popupTexts(page) }
        assertTrue("Unknown wall box code" in harness.popupTexts(page))

        // The server's own id registers the box and leads on to WallBoxDialog; registeredId then
        // holds that id.
        code.setText(harness.wallBox.deviceId)
        register.tapDrawn()
        harness.waitFor { fragments.any { it is WallBoxDialog } }
        assertEquals(harness.wallBox.deviceId, harness.wallBox.registeredId)

        // last() takes the newest WallBoxDialog in case the fragment list holds more than one.
        val home = fragments.filterIsInstance<WallBoxDialog>().last()
        // Deregistering is started only once the state is FREE.
        harness.waitFor { home.viewModel.wallBoxState == WallBoxState.FREE }
        (home.viewModel.viewState.value!!.deregisterControlConfig!!.action as AdditionalControlConfig.Action.Next).callback()
        // The deregister control only opens a confirmation; invoking its positive dismiss is what
        // deregisters the box.
        home.viewModel.viewState.value!!.deregisterInfoDialogConfig!!.onPositiveDismiss!!.invoke(Unit)
        // Both the server clearing registeredId and the info dialog config appearing are awaited;
        // the dialog content must be the success text.
        harness.waitFor { harness.wallBox.registeredId == null && home.viewModel.viewState.value?.errorInfoDialogConfig != null }
        assertEquals(home.getString(R.string.mystar_leafpage_wallbox_home_infopopup_deregistered_successfully), home.viewModel.viewState.value!!.errorInfoDialogConfig!!.content)
    }

    @Test
    fun `charges on the wall box, stops after confirming and shows the summary`() {
        registered()
        val page = openWallBox()
        assertEquals(page.getString(R.string.mystar_leafpage_wallbox_device_state_free), page.viewModel.statusLineConfig.value!!.first()!!.textPrimary)

        // The preselected action is used as found: in the FREE state it starts charging, and the
        // same call made while CHARGING leads to the stop confirmation.
        page.viewModel.onActionButtonSelected(page.viewModel.selectedActionbarConfig.value!!)
        harness.waitFor { page.viewModel.wallBoxState == WallBoxState.CHARGING }
        assertEquals(WallBoxServerStandIn.CHARGING, harness.wallBox.status)
        assertEquals(page.getString(R.string.mystar_leafpage_wallbox_device_state_charging), page.viewModel.statusLineConfig.value!!.first()!!.textPrimary)
        // While charging, the charging view state carries a duration config.
        assertNotNull(page.viewModel.chargingViewState.value!!.durationControlConfig)

        page.viewModel.onActionButtonSelected(page.viewModel.selectedActionbarConfig.value!!)
        // The stop runs only after the confirmation's positive dismiss, and only then does the
        // summary dialog open.
        page.viewModel.viewState.value!!.stopChargingInfoDialogConfig!!.onPositiveDismiss!!.invoke(Unit)
        harness.waitFor { fragments.any { it is WallBoxChargingSummaryDialog } }
        val summary = fragments.filterIsInstance<WallBoxChargingSummaryDialog>().last()
        harness.waitFor { summary.viewModel.viewState.value != null }
        // The summary shows the order number of the newest entry in the server's history, and the
        // server returns to FREE.
        assertEquals(harness.wallBox.history.last().orderNo, harness.text(summary, R.id.wallbox_order_id_value_txt))
        assertEquals(WallBoxServerStandIn.FREE, harness.wallBox.status)
    }

    @Test
    fun `a start that the wall box refuses leaves the start button usable`() {
        registered()
        val page = openWallBox()
        // someone else starts charging after the page has loaded
        harness.wallBox.status = WallBoxServerStandIn.CHARGING
        // The page still holds its FREE-state action, so it sends a start that the server refuses
        // with "Wall box is not free"; the action button must be ENABLED afterwards.
        page.viewModel.onActionButtonSelected(page.viewModel.selectedActionbarConfig.value!!)
        harness.waitFor { page.viewModel.viewState.value?.errorInfoDialogConfig != null }
        assertEquals("Wall box is not free", page.viewModel.viewState.value!!.errorInfoDialogConfig!!.content)
        assertEquals(State.ENABLED, page.viewModel.actionButtonState.value)
    }

    @Test
    fun `shows the charging order and progress the wall box pushes`() {
        registered()
        val page = openWallBox()
        // Wraps the type and data in the JSON envelope of a pushed message and hands its bytes to
        // GeTuiMessageManager, as the app does with a received message.
        fun push(type: String, data: String) = GeTuiMessageManager.onReceiveGeTuiMessageData(GeTuiMessage(payload =
            """{"type":"$type","subType":"","timestamp":"","trackingId":"t","content":{"code":"0","message":"","data":$data}}""".toByteArray()))

        // An order message starts charging and raises a toast, which ShadowToast reads back.
        push("order", """{"chargingState":1,"ciamId":"user","number":"order-9","startTime":"","startType":1,"state":1,"wallBoxId":"WB000001","wallBoxState":3}""")
        harness.idle()
        assertEquals(page.getString(R.string.mystar_leafpage_wallbox_home_notification_charging_has_started), ShadowToast.getTextOfLatestToast())

        // A progress message with status 3 and a charging detail sets CHARGING; the shown energy
        // is the detail's 2.5, not the top-level 3.
        push("progress", """{"chargingDetail":{"duration":12,"endTime":"","energy":2.5,"orderNo":"order-9","startTime":"2026-12-15T00:10:00","startType":1},
            "currentVersion":"1.0","energy":3,"faultInfo":{"code":"0","message":""},"id":"WB000001","status":3}""")
        harness.idle()
        assertEquals(WallBoxState.CHARGING, page.viewModel.wallBoxState)
        assertEquals("2.5", page.viewModel.chargingViewState.value!!.energyControlConfig!!.value)

        // Status 255 with fault code E1 and no charging detail sets FAULT and clears the energy
        // config.
        push("progress", """{"currentVersion":"1.0","energy":3,"faultInfo":{"code":"E1","message":"fault"},"id":"WB000001","status":255}""")
        harness.idle()
        assertEquals(WallBoxState.FAULT, page.viewModel.wallBoxState)
        assertEquals(null, page.viewModel.chargingViewState.value!!.energyControlConfig)
    }

    @Test
    fun `presets a charging until full and deletes the preset`() {
        registered()
        val page = openWallBox()
        (page.viewModel.viewState.value!!.presetControlConfig!!.action as AdditionalControlConfig.Action.Next).callback()
        harness.waitFor { fragments.any { it is WallBoxReservationDialog } }
        val preset = fragments.filterIsInstance<WallBoxReservationDialog>().last()
        // Fully charged is ticked and saved; the server then holds a reservation, and the dialog
        // shows an info dialog config.
        preset.requireView().findViewById<CheckBox>(R.id.wallbox_reservation_fully_charged).isChecked = true
        preset.requireView().findViewById<View>(R.id.wallbox_reservation_save).tapDrawn()
        harness.waitFor { preset.viewModel.reservationViewState.value?.errorInfoDialogConfig != null }
        assertNotNull(harness.wallBox.reservation)

        // Dismissing that info dialog is followed by waiting for the home page to show
        // presetInfoText.
        preset.viewModel.reservationViewState.value!!.errorInfoDialogConfig!!.onPositiveDismiss!!.invoke(Unit)
        harness.waitFor { page.viewModel.viewState.value?.presetInfoText != null }
        // opened again, the preset charging until full leaves no end time to pick
        (page.viewModel.viewState.value!!.presetControlConfig!!.action as AdditionalControlConfig.Action.Next).callback()
        // The check it !== preset makes sure the new reservation dialog is found, not the old one.
        harness.waitFor { fragments.any { it is WallBoxReservationDialog && it !== preset } }
        val again = fragments.filterIsInstance<WallBoxReservationDialog>().last()
        // A preset that charges until full leaves the end-time field disabled.
        assertFalse(again.requireView().findViewById<View>(R.id.wallbox_reservation_end).isEnabled)
        again.requireView().findViewById<View>(R.id.btn_back_icon).tapDrawn()
        harness.waitUntilClosed(again)
        // reservation is a pair whose first element is the id passed to the delete confirmation.
        val reservationId = harness.wallBox.reservation!!.first
        page.viewModel.openReservationDeleteConfirmDialog(reservationId)
        page.viewModel.viewState.value!!.deleteReservationInfoDialogConfig!!.onPositiveDismiss!!.invoke(Unit)
        // Both the server's reservation and the page's presetInfoText must be cleared, and the
        // state is FREE again.
        harness.waitFor { harness.wallBox.reservation == null && page.viewModel.viewState.value?.presetInfoText == null }
        assertEquals(WallBoxState.FREE, page.viewModel.wallBoxState)
    }

    @Test
    fun `shows a faulty wall box as a warning and the charging history`() {
        registered()
        // A start and a stop sent straight to the server leave a record in its history before the
        // page loads; status 255 is set afterwards so the page opens in the error state.
        harness.wallBox.handle("POST", "wbs/api/v1/${harness.wallBox.deviceId}/charging/start", "Bearer token")
        harness.wallBox.handle("POST", "wbs/api/v1/${harness.wallBox.deviceId}/charging/stop", "Bearer token")
        harness.wallBox.status = 255
        val page = openWallBox()
        val line = page.viewModel.statusLineConfig.value!!.first()!!
        assertEquals(page.getString(R.string.mystar_leafpage_wallbox_device_state_error), line.textPrimary)
        // The error status line is flagged as a warning.
        assertEquals(true, line.isWarning)

        (page.viewModel.viewState.value!!.historyControlConfig!!.action as AdditionalControlConfig.Action.Next).callback()
        harness.waitFor { fragments.any { it is WallBoxChargeHistoryDialog } }
        val history = fragments.filterIsInstance<WallBoxChargeHistoryDialog>().last()
        harness.waitFor { history.viewModel.viewState.value != null }
        // The history is not empty because of the start and stop pair made before opening.
        assertTrue(history.viewModel.viewState.value!!.isNotEmpty())
    }

    @Test
    fun `a header view added to the charging history is shown above the records`() {
        registered()
        // The same start and stop pair gives the history records for the header to sit above.
        harness.wallBox.handle("POST", "wbs/api/v1/${harness.wallBox.deviceId}/charging/start", "Bearer token")
        harness.wallBox.handle("POST", "wbs/api/v1/${harness.wallBox.deviceId}/charging/stop", "Bearer token")
        val page = openWallBox()
        (page.viewModel.viewState.value!!.historyControlConfig!!.action as AdditionalControlConfig.Action.Next).callback()
        harness.waitFor { fragments.any { it is WallBoxChargeHistoryDialog } }
        val history = fragments.filterIsInstance<WallBoxChargeHistoryDialog>().last()
        harness.waitFor { history.viewModel.viewState.value != null }
        val list = history.requireView().findViewById<RecyclerView>(R.id.wallbox_history_recycler)
        // A plain TextView is added as the header once the list has data.
        val header = TextView(list.context).apply { text = "Header" }
        (list.adapter as WallBoxChargeHistoryAdapter).addHeaderView(header)
        harness.waitFor { header.isShown }
        assertTrue(header.isShown)
        // The header's grandparent is the RecyclerView, so the header sits inside a holder view
        // placed in the list, not directly in the list.
        assertSame(list, header.parent.parent)
    }
}
