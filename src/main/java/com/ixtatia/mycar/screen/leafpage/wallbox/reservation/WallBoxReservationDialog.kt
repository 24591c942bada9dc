/*
 * Seeds the view model with the reservation, fills both time pickers and the full-charge box from
 * its state, and keeps the end picker off while that box is checked. Saving turns the picker times
 * into absolute times written back into the state. It then sends the request: an update when the
 * state has a reservation id, a new booking otherwise. Observing the state shows any error dialog
 * and, on the preset request's reply, closes the page and asks for the wall box page to reload.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.reservation

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TimePicker
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.ReservationInfo
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.applyConfigAndShow
import org.koin.android.viewmodel.ext.android.getViewModel
import java.util.Calendar

/**
 * Creates or changes the charging preset of the wall box: a start time and either an end time or
 * charging until the vehicle is full. Times lie within the next day; an end before the start is on
 * the following day. A confirmed success closes the page and reloads the wall box page.
 */
class WallBoxReservationDialog(
    private val wallBoxId: String,
    private val reservationInfo: ReservationInfo
) : BaseDialogFragment<WallBoxReservationViewModel>() {

    override val layoutRes = R.layout.dialog_wallbox_reservation

    override val titleRes = R.string.mystar_leafpage_wallbox_home_menu_title_present_charging

    override fun createViewModel() = getViewModel<WallBoxReservationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the state is read below, since the pickers are filled from it.
        viewModel.initReservationInfo(reservationInfo)
        val startPicker = view.findViewById<TimePicker>(R.id.wallbox_reservation_start)
        val endPicker = view.findViewById<TimePicker>(R.id.wallbox_reservation_end)
        val fullyCharged = view.findViewById<CheckBox>(R.id.wallbox_reservation_fully_charged)
        viewModel.reservationViewState.value?.let { state ->
            showTime(startPicker, state.selectStartTime)
            showTime(endPicker, state.selectEndTime)
            // Only an existing reservation whose end time is 0 shows as charging until full; a new
            // one starts unchecked.
            fullyCharged.isChecked = state.reservationId != null && state.selectEndTime == 0L
        }
        fullyCharged.setOnCheckedChangeListener { _, isChecked -> endPicker.isEnabled = !isChecked }
        // Needed because isChecked was set before the listener was attached, so the listener never
        // saw that first value.
        endPicker.isEnabled = !fullyCharged.isChecked

        view.findViewById<MBPrimaryButton>(R.id.wallbox_reservation_save).setOnClickListener {
            val state = viewModel.reservationViewState.value ?: return@setOnClickListener
            val now = System.currentTimeMillis()
            // The start is the next moment at the picker's time after now. The end is the next one
            // after the start, so a 22:00 start with a 06:00 end puts the end on the following
            // morning.
            state.selectStartTime = nextTime(startPicker, now)
            state.isStopWhenFullyCharge = fullyCharged.isChecked
            // -1 stands for no end time.
            state.selectEndTime = if (fullyCharged.isChecked) -1 else nextTime(endPicker, state.selectStartTime)
            val body = ReservationBody(wallBoxId, viewModel.getStartTime(), if (fullyCharged.isChecked) null else viewModel.getEndTime())
            state.reservationId?.let { viewModel.updateWallBoxReservation(it, body) } ?: viewModel.bookWallBoxReservation(body)
        }

        viewModel.reservationViewState.observeFilterNotNull(this) { state ->
            state ?: return@observeFilterNotNull
            state.errorInfoDialogConfig?.let { MBDialogFragment().applyConfigAndShow(it, resources, parentFragmentManager) }
            if (state.isCallbackFromPresetRequest) {
                onCloseButtonClicked()
                viewModel.commandQueue.send(Command.Navigation.LeafPage.WallBox(refresh = true))
            }
        }
    }

    private fun showTime(picker: TimePicker, time: Long) {
        // A time of zero or less leaves the picker at its own current time.
        if (time <= 0) return
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        picker.hour = calendar.get(Calendar.HOUR_OF_DAY)
        picker.minute = calendar.get(Calendar.MINUTE)
    }

    /** The picker's time at the first moment after the given one. */
    private fun nextTime(picker: TimePicker, after: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = after
            set(Calendar.HOUR_OF_DAY, picker.hour)
            set(Calendar.MINUTE, picker.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // An equal time moves on a day too. At 14:30 a 09:00 pick gives tomorrow 09:00. An end
        // picked equal to the start gives an end 24 hours after it.
        if (calendar.timeInMillis <= after) calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis
    }
}
