/*
 * Holds the form state for linking or editing an area-surveillance functionality on a geofence and
 * turns it into a repository call. setData seeds one LiveData view state, either from an existing
 * functionality or from defaults, and must run before the change handlers, which copy the current
 * state and do nothing while it is null. saveFunctionality reads that state and, when Always is
 * checked, replaces the schedule with every day from 00:00 to 23:59. It then edits or adds through
 * the repository, queues a close-leaf-page command and calls the success callback.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.areasurveillance

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class GeofenceOnboardFunctionalityAreaSurveillanceViewModel(
    val viewMapper: GeofenceOnboardViewMapper,
    val repository: GeofenceOnboardRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {
    /**
     * Built when the view model is created, so the 24-hour setting is read at that moment.
     */
    val timePickerDialogConfig = TimePickerDialogConfig(
        viewMapper.mapAreaSurveillancePickerTitle(),
        viewMapper.mapAreaSurveillancePickerNegativeButton(),
        viewMapper.mapAreaSurveillancePickerPositiveButton(),
        UnitProvider.is24HourFormat()
    )

    /**
     * Stays null until setData runs, so every handler below drops updates made before that.
     */
    val viewState = MutableLiveData<GeofenceOnboardFunctionalityAreaSurveillanceViewState>()

    fun setData(functionality: GeofenceOnboardFunctionalityModel.AreaSurveillance?) {
        var title = viewMapper.areaSurveillanceTitle()
        var violationType = GeofenceViolationType.LEAVE_AND_ENTER
        var isAlwaysChecked: Boolean
        // Defaults for a new link are days 1 to 5, from 0 minutes (00:00) to 1320 minutes (22:00).
        var daysActive = DAYS_DEFAULT
        var minutesFrom = TIME_00_00_AS_MINUTES
        var minutesTo = TIME_22_00_AS_MINUTES
        val saveButtonLabel: String
        // A non-null argument means editing: its violation type and schedule replace the defaults,
        // and the title switches to the edit variant.
        if (functionality != null) {
            title = viewMapper.areaSurveillanceEditTitle()
            saveButtonLabel = "Edit Area Surveillance"
            violationType = functionality.violationType
            // Always starts checked only when the stored schedule equals the one Always saves
            // exactly, including the order of the days.
            isAlwaysChecked = functionality.days == DAYS_ALL
                    && functionality.begin == TIME_00_00_AS_MINUTES
                    && functionality.end == TIME_23_59_AS_MINUTES
            daysActive = functionality.days
            minutesFrom = functionality.begin
            minutesTo = functionality.end
        } else {
            // A new link starts with Always checked, so the default days and times stay in the
            // state but are ignored on save unless it is unchecked.
            isAlwaysChecked = true
            saveButtonLabel = "Link Area Surveillance"
        }

        viewState.value = GeofenceOnboardFunctionalityAreaSurveillanceViewState(
            title = title,
            violationType = violationType,
            isAlwaysChecked = isAlwaysChecked,
            saveButtonLabel = saveButtonLabel,
            days = daysActive,
            minutesFrom = minutesFrom,
            minutesTo = minutesTo,
            buttonLabelTimeFrom = viewMapper.getFormattedTime(minutesFrom, UnitProvider.is24HourFormat()),
            buttonLabelTimeTo = viewMapper.getFormattedTime(minutesTo, UnitProvider.is24HourFormat())
        )
    }

    fun onAlwaysChanged(isChecked: Boolean) {
        viewState.value = viewState.value?.copy(isAlwaysChecked = isChecked)
    }

    fun onViolaitonChanged(violationType: GeofenceViolationType) {
        viewState.value = viewState.value?.copy(violationType = violationType)
    }

    /**
     * Ticked days are appended at the end, so after edits the list follows click order rather than
     * 1 to 7, and that order matters to the DAYS_ALL comparison in setData.
     */
    fun onDayChanged(day: Int, isChecked: Boolean) {
        viewState.value = viewState.value?.let { state ->
            val days = state.days.toMutableList()
            if (isChecked) days.add(day) else days.remove(day)
            state.copy(days = days)
        }
    }

    fun onPickerButtonUpdated(hour: Int, minute: Int, isPickerFrom: Boolean) {
        // Converts the picked time to minutes from midnight, the unit the state and the saved
        // model use, and formats the button label from that same value.
        val minutesFromMidnight = TimeUtils.MinutesFromMidnight.from(hour, minute)
        val formattedTime = viewMapper.getFormattedTime(minutesFromMidnight, UnitProvider.is24HourFormat())
        if (isPickerFrom) {
            viewState.value = viewState.value?.copy(minutesFrom = minutesFromMidnight, buttonLabelTimeFrom = formattedTime)
        } else {
            viewState.value = viewState.value?.copy(minutesTo = minutesFromMidnight, buttonLabelTimeTo = formattedTime)
        }
    }

    /**
     * Returns Unit in every case; when the state or the area id is null, nothing is saved, no
     * command is sent and the callback is not run.
     */
    fun saveFunctionality(area: GeofenceOnboardModel, existingFunctionality: GeofenceOnboardFunctionalityModel.AreaSurveillance?, onLinkingSuccess: () -> Unit) = viewState.value?.let { state ->
        area.id?.let { geofenceId ->
            val violationType = state.violationType
            var daysActiveForThereshold = state.days
            var minutesFromMidnight = state.minutesFrom
            var minutesToMidnight = state.minutesTo
            // Always overrides the state, saving days 1 to 7 with 0 to 1439 minutes, the exact
            // schedule that setData recognises as Always.
            if (state.isAlwaysChecked) {
                daysActiveForThereshold = DAYS_ALL
                minutesFromMidnight = TIME_00_00_AS_MINUTES
                minutesToMidnight = TIME_23_59_AS_MINUTES
            }
            // A new model gets a null first argument, the area id as Int and true; the copy below
            // sets the schedule fields in both cases.
            var linkedFunctionality = existingFunctionality ?: GeofenceOnboardFunctionalityModel.AreaSurveillance(
                null,
                geofenceId.toInt(),
                true,
                viewMapper.areaSurveillanceTitle()
            )
            linkedFunctionality = linkedFunctionality.copy(
                violationType = violationType,
                days = daysActiveForThereshold,
                begin = minutesFromMidnight,
                end = minutesToMidnight
            )
            // Falls back to adding when there is nothing to edit or editing yields no result
            if (existingFunctionality != null) repository.editFunctionality(area, linkedFunctionality)
                ?: repository.addFunctionality(area, linkedFunctionality)
            else {
                repository.addFunctionality(area, linkedFunctionality)
            }
            // The close command is queued before onLinkingSuccess runs, and both happen after the
            // repository call returns.
            commandQueue.send(Command.Navigation.CloseLeafPage())
            onLinkingSuccess()
        }
        Unit
    }

    /**
     * This page is never blocked.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    /**
     * Times are minutes from midnight and days are numbers 1 to 7; 22 * 60 = 1320 and 24 * 60 - 1
     * = 1439.
     */
    companion object {
        const val TIME_00_00_AS_MINUTES = 0
        const val TIME_22_00_AS_MINUTES = 22 * 60
        const val TIME_23_59_AS_MINUTES = 24 * 60 - 1 // -1, so it is shown as 23:59 instead of 00:00
        val DAYS_DEFAULT = listOf(1, 2, 3, 4, 5)
        val DAYS_ALL = listOf(1, 2, 3, 4, 5, 6, 7)
    }
}
