/*
 * Shows a dialog with four hour-and-minute pickers, a "not set" choice plus three departure time
 * options, that behave as one single-choice group. Each non-null view state sets up the pickers
 * and colours the next-departure header. When the user checks or edits a picker, the dialog
 * enables saving if any picker reports a change, and it sends the checked picker's hour and minute
 * to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.shared.customview.HourAndMinutePicker
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Passes itself as the listener to every picker during setup, so check and change events come back
 * to the two overrides below.
 */
class AuxHeatDepartureDialog : BaseSaveActionDialogFragment<AuxHeatDepartureViewModel>(),
    HourAndMinutePicker.DepartureTimePickerListener {

    override val layoutRes: Int = R.layout.dialog_auxheat_departuretime
    override val titleRes: Int = R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_title
    override fun getOverlayLegalInfoText(): Int? = null
    override fun getOverlayLegalInfoTitle(): Int? = null

    /**
     * Built lazily through requireView, so it must not be read before the view exists. The list
     * order sets each picker's index, which is also its picker id and its position in
     * datePickerStates.
     */
    private val departurePickers by lazy {
        listOf(
            requireView().findViewById<HourAndMinutePicker>(R.id.departure_time_not_set),
            requireView().findViewById<HourAndMinutePicker>(R.id.departure_time_1),
            requireView().findViewById<HourAndMinutePicker>(R.id.departure_time_2),
            requireView().findViewById<HourAndMinutePicker>(R.id.departure_time_3)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(this) {
            // An empty list skips picker setup. Otherwise datePickerStates needs at least four
            // entries, one for each picker index.
            if (it.datePickerStates.isNotEmpty()) {
                // Each picker except departure_time_1 draws a divider above itself. pickerId is
                // set to the list index so that getPickerId can later index departurePickers
                // directly.
                departurePickers.forEachIndexed { index, hourAndMinuteTimePicker ->
                    hourAndMinuteTimePicker.setup(
                        pickerId = index,
                        config = it.datePickerStates[index],
                        is24HourFormat = it.is24HourFormat,
                        buttonTitle = getRadioButtonLabel(index),
                        showDividerAbove = (hourAndMinuteTimePicker != requireView().findViewById<HourAndMinutePicker>(R.id.departure_time_1)),
                        isValueTextBlueIfChecked = true,
                        listener = this
                    )
                }
            }

            requireView().findViewById<TextView>(R.id.auxheat_next_departure_time).text =
                it.nextAuxheatDepartureTime

            // When no departure time is selected, the title, the next-departure text and its logo
            // are greyed with the disable colour; otherwise they are black.
            val timeNotSelected = it.departureTimeNotSelected
            // Without an attached context, this emission skips the colouring, although the text
            // above has already been set.
            val parentContext = context ?: return@observeFilterNotNull
            requireView().findViewById<TextView>(R.id.auxheat_departure_title)
                .setTextColor(
                    ContextCompat.getColor(
                        parentContext,
                        if (timeNotSelected) R.color.departure_time_disable_mode else R.color.black
                    )
                )
            requireView().findViewById<TextView>(R.id.auxheat_next_departure_time)
                .setTextColor(
                    ContextCompat.getColor(
                        parentContext,
                        if (timeNotSelected) R.color.departure_time_disable_mode else R.color.black
                    )
                )
            requireView().findViewById<ImageView>(R.id.auxheat_departure_time_next_departure_logo)
                .setColorFilter(
                    ContextCompat.getColor(
                        parentContext,
                        if (timeNotSelected) R.color.departure_time_disable_mode else R.color.black
                    ),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }

    /**
     * Index 0 maps to the "not set" label and 1 to 3 map to the option labels. Any other index
     * gets the empty string resource, and a missing context gives "".
     */
    private fun getRadioButtonLabel(pickerId: Int): String {
        return context?.getString(
            when (pickerId) {
                0 -> R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_notset_label
                1 -> R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_time_option1_label
                2 -> R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_time_option2_label
                3 -> R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_time_option3_label
                else -> R.string.empty_string
            }
        ) ?: kotlin.run { "" }
    }

    /**
     * Gives the group radio-button behaviour: only the picker at pickerId stays checked with a
     * blue value. It then runs the change path, so the save state and time values follow the new
     * choice.
     */
    override fun onDepartureTimePickerChecked(pickerId: Int) {
        departurePickers.forEachIndexed { index, hourAndMinutePicker ->
            hourAndMinutePicker.setChecked(pickerId == index)
            hourAndMinutePicker.setValueTextBlueIfChecked(pickerId == index)
        }
        onDepartureTimePickerChanged()
    }

    /**
     * Saving is enabled if any picker reports a change, whether or not it is checked. If no picker
     * is checked, nothing is sent. With picker 2 checked, updateTimeValues gets 2 and that
     * picker's hour and minute.
     */
    override fun onDepartureTimePickerChanged() {
        viewModel.setSaveButtonEnabled(changesWereMade())
        val activePicker = departurePickers.firstOrNull { it.isChecked() }
        activePicker?.getPickerId()?.let {
            viewModel.updateTimeValues(
                it,
                departurePickers[it].getHour(),
                departurePickers[it].getMinute()
            )
        }
    }

    private fun changesWereMade(): Boolean {
        return departurePickers.any { it.isChanged() }
    }

    override fun createViewModel(): AuxHeatDepartureViewModel =
        getViewModel()
}
