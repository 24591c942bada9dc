/*
 * Hosts the charging-breaks list in a dialog fragment and opens a DurationPickerDialog to add or
 * edit a break. The view model drives the screen: its picker configuration sets up the picker, its
 * next-break text fills the summary, and its list emissions arrive as a pair of breaks and a limit
 * flag. That pair refreshes the adapter and switches between the add button and the limit notice.
 * The picker is created in onViewCreated, so onEdited and the add button depend on that having run
 * first.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.ui.dialog.DurationPickerDialog
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

import kotlinx.android.synthetic.main.dialog_charging_breaks.*

import org.koin.android.viewmodel.ext.android.getViewModel

class ChargingBreaksDialog : BaseDialogFragment<ChargingBreaksViewModel>(), ChargingBreaksAdapter.OnChargingBreakClickListener {

    override val layoutRes: Int = R.layout.dialog_charging_breaks
    override val titleRes: Int = R.string.mystar_leafpage_chargingbreaks_title
    override fun createViewModel(): ChargingBreaksViewModel = getViewModel()

    private lateinit var dialog: DurationPickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = DurationPickerDialog(view.context)
        if (recycler_charging_breaks.adapter == null) {
            // initialize only once
            recycler_charging_breaks.adapter = ChargingBreaksAdapter(emptyList(), this)
            recycler_charging_breaks.layoutManager = LinearLayoutManager(view.context)
        }
        // Registered after the picker is created, because each configuration is applied to that
        // one instance.
        viewModel.pickerConfigChanged.observeFilterNotNull(this) { dialog.setup(it) }
        viewModel.nextChargingBreakChanged.observeFilterNotNull(this) { charging_break_next_break.text = it }
        viewModel.chargingBreaksChanged.observeFilterNotNull(this) {
            (recycler_charging_breaks.adapter as ChargingBreaksAdapter).updateItems(it.first)
            toggleAddNewChargingBreakUi(it.second)
        }
        // A new break proposes the current time as its start and the time 60 minutes later as its
        // end. Its id is the row count plus one, so with two breaks listed the proposal gets id 3.
        button_add_charging_break.setOnClickListener {
            recycler_charging_breaks.adapter?.let { adapter ->
                val minutesFromMidnight = TimeUtils.Current.getMinutesFromMidnight()
                val id = adapter.itemCount + 1
                val startHour = TimeUtils.MinutesFromMidnight.getHours(minutesFromMidnight)
                val startMinute = TimeUtils.MinutesFromMidnight.getMinutes(minutesFromMidnight)
                val endHour = TimeUtils.MinutesFromMidnight.getHours(minutesFromMidnight + 60)
                val endMinute = TimeUtils.MinutesFromMidnight.getMinutes(minutesFromMidnight)
                dialog.showWithDuration(Duration(id, startHour, startMinute, endHour, endMinute))
            }
        }
    }

    override fun onToggled(id: Int, newState: Boolean) {
        // toggling is not handled here
    }

    override fun onEdited(id: Int) {
        (recycler_charging_breaks.adapter as ChargingBreaksAdapter?)?.let { adapter ->
            adapter.getItemById(id)?.let {
                // Opens the picker on the stored break, passing true where the add path leaves the
                // argument out; an id with no match opens nothing.
                dialog.showWithDuration(it, true)
            }
        }
    }

    /**
     * Keeps exactly one of the add button and the limit notice visible at any time.
     */
    private fun toggleAddNewChargingBreakUi(limitReached: Boolean) {
        button_add_charging_break.visibility = if (limitReached) View.GONE else View.VISIBLE
        text_charging_break_limit_reached.visibility = if (limitReached) View.VISIBLE else View.GONE
    }
}
