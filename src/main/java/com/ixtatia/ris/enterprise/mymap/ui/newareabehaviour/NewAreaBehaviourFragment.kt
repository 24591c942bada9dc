/*
 * Screen for a weekday and start/end time setup, built on the shared geofencing fragment base with
 * a view model from getViewModel. One time picker dialog serves both ends: the view model emits an
 * hour/minute pair, the fragment opens the dialog, and the chosen time goes back with a flag for
 * start or end. Any change to a weekday value triggers validation. The map's geofence circle is
 * shown while resumed only if the helper has no fence id, and hidden again on pause.
 */
package com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentNewAreaBehaviourBinding
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialog
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class NewAreaBehaviourFragment :
    BaseGeofencingFragment<FragmentNewAreaBehaviourBinding, NewAreaBehaviourViewModel>() {

    private val mapManager: MapManager by inject()

    /**
     * Created in setupTimePickers, which onViewCreated calls before anything reads it; reused for
     * both start and end time.
     */
    private lateinit var dialog: TimePickerDialog

    override fun isDraggableDisabled() = true

    override fun getLayoutRes() = R.layout.fragment_new_area_behaviour

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTimePickers(view.context)

        // Each weekday LiveData is observed on its own, so the view model is told which item
        // changed.
        viewModel.weekdaysList.forEach { data ->
            data.observe(viewLifecycleOwner, Observer {
                viewModel.validateWeekdaySelection(data)
            })
        }
    }

    private fun setupTimePickers(context: Context) {
        dialog = TimePickerDialog(context)

        viewModel.timePickerDialogConfig.observe(viewLifecycleOwner,
            Observer {
                dialog.setup(it)
            })

        // The pair holds the hour first, then the minute; true in the callback marks the start
        // time.
        viewModel.timePickerFromEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver { hourMinutePair ->
                dialog.showWithHourAndMinute(
                    hourMinutePair.first,
                    hourMinutePair.second,
                    { hour, minute -> viewModel.onPickerButtonUpdated(hour, minute, true) },
                    getString(R.string.mystar_geofencing_editor_time_alert_start_time_title)
                )
            })

        // Same dialog as for the start time; false in the callback marks the end time.
        viewModel.timePickerToEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver { hourMinutePair ->
                dialog.showWithHourAndMinute(
                    hourMinutePair.first,
                    hourMinutePair.second,
                    { hour, minute -> viewModel.onPickerButtonUpdated(hour, minute, false) },
                    getString(R.string.mystar_geofencing_editor_time_alert_end_time_title)
                )
            })
    }

    override fun onResume() {
        super.onResume()
        mapManager.myMap.geofenceCircleVisible.value = viewModel.geofencingHelper.fenceId == null
    }

    override fun onPause() {
        super.onPause()
        // Hides the circle on pause, so it does not stay on the shared map after this screen
        // leaves the foreground.
        mapManager.myMap.geofenceCircleVisible.value = false
    }

    override fun createViewModel(): NewAreaBehaviourViewModel =
        getViewModel()
}
