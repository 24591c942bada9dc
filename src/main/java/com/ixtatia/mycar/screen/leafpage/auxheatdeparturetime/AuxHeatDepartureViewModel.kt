/*
 * Drives a dialog for choosing the auxiliary heater's departure time from three stored slots, or
 * no slot at all. Each allowed vehicle status update copies the vehicle's selected slot and three
 * times into editable fields and builds four picker configs, where index 0 means no departure
 * time. It then publishes the view state and snapshots these values so that cancel can restore
 * them. Picker edits change only the editable fields, and save sends them as one configure
 * command. Command errors are turned into start or stop warning texts depending on which command
 * identifier failed.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.shared.customview.HourAndMinutePicker
import com.ixtatia.mycar.shared.extension.getValue
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToTimeSelection
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class AuxHeatDepartureViewModel(
    private val viewMapper: AuxHeatDepartureViewMapper,
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider) {
    private val mutableViewState = MutableLiveData<AuxHeatDepartureViewState>()
    /**
     * Holds the slot currently chosen in the dialog; picker edits change it and cancel resets it
     * to the last vehicle value.
     */
    var timeSelection: AuxheatTimeSelectionState = AuxheatTimeSelectionState.NONE

    private var auxHeatWarning: AuxHeatWarning? = null
    /**
     * This and the next two fields are the snapshot taken at the end of each status update, which
     * cancel restores.
     */
    private var initialDatePickerStates: List<HourAndMinutePicker.Config> = listOf()
    private var initialTimeSelection: AuxheatTimeSelectionState = AuxheatTimeSelectionState.NONE
    private var initialDepartureTimes: Array<Int> = Array(4) { 0 }
    val viewState: LiveData<AuxHeatDepartureViewState> = mutableViewState

    /**
     * Kept as a field because mapActivateByTime reads it when formatting the next departure text.
     */
    private var is24HourFormat: Boolean = true

    /**
     * These ids double as indices into departureTimes and into the picker config list.
     */
    companion object {
        const val TIME_PICKER_1 = 1
        const val TIME_PICKER_2 = 2
        const val TIME_PICKER_3 = 3
    }

    // Indexed by time picker id; index 0 stands for "no departure time"
    var departureTimes: Array<Int> = Array(4) { 0 }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // When shouldUpdateUi is false, the update leaves the pending edits and the snapshot
        // untouched.
        if (shouldUpdateUi) {
            // Vehicle values replace any pending edits, so there is nothing to save yet.
            setSaveButtonEnabled(false)
            val mapped = status.mapToAuxHeatState()
            auxHeatWarning = mapped.warning

            timeSelection = status.auxheat.timeSelection.mapToTimeSelection()
            departureTimes[TIME_PICKER_1] = status.auxheat.time1.getValue()
            departureTimes[TIME_PICKER_2] = status.auxheat.time2.getValue()
            departureTimes[TIME_PICKER_3] = status.auxheat.time3.getValue()

            // While a blocking state is set, the status line is left alone and every picker below
            // is disabled.
            if (blockingState == null) {
                setupStatusLine(getStatusLine(status, timeSelection))
            }

            // Builds four configs in picker-id order; only the one matching timeSelection gets a
            // true first argument, and entry 0 always shows 0 hours and 0 minutes.
            val timePickerStates = listOf(
                HourAndMinutePicker.Config(
                    timeSelection == AuxheatTimeSelectionState.NONE,
                    0, 0, false,
                    isDisabled = blockingState != null
                ),
                HourAndMinutePicker.Config(
                    timeSelection == AuxheatTimeSelectionState.TIME1,
                    TimeUtils.MinutesFromMidnight.getHours(departureTimes[TIME_PICKER_1]),
                    TimeUtils.MinutesFromMidnight.getMinutes(departureTimes[TIME_PICKER_1]),
                    isDisabled = blockingState != null
                ),
                HourAndMinutePicker.Config(
                    timeSelection == AuxheatTimeSelectionState.TIME2,
                    TimeUtils.MinutesFromMidnight.getHours(departureTimes[TIME_PICKER_2]),
                    TimeUtils.MinutesFromMidnight.getMinutes(departureTimes[TIME_PICKER_2]),
                    isDisabled = blockingState != null
                ),
                HourAndMinutePicker.Config(
                    timeSelection == AuxheatTimeSelectionState.TIME3,
                    TimeUtils.MinutesFromMidnight.getHours(departureTimes[TIME_PICKER_3]),
                    TimeUtils.MinutesFromMidnight.getMinutes(departureTimes[TIME_PICKER_3]),
                    isDisabled = blockingState != null
                )
            )

            // Must run before the view state is built, because getNextDepartureTimeActivateText
            // formats with this flag.
            is24HourFormat = UnitProvider.is24HourFormat()

            mutableViewState.value =
                AuxHeatDepartureViewState(
                    is24HourFormat = is24HourFormat,
                    nextAuxheatDepartureTime = getNextDepartureTimeActivateText(
                        timeSelection,
                        departureTimes
                    ),
                    datePickerStates = timePickerStates,
                    departureTimeNotSelected = timeSelection == AuxheatTimeSelectionState.NONE
                )
            // The times are copied because updateTimeValues writes into departureTimes in place,
            // and a shared array would make cancel restore the edited values.
            initialDatePickerStates = timePickerStates
            initialTimeSelection = timeSelection
            initialDepartureTimes = departureTimes.copyOf()
        }
    }

    override fun shouldBlockOnIgnitionOn() = false

    /**
     * Both identifiers are needed because a save with no slot selected is sent under the reset
     * identifier.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(
        CommandRequestIdentifier.AUX_HEAT_CONFIG,
        CommandRequestIdentifier.AUX_HEAT_CONFIG_RESET
    )

    /**
     * Config failures get start wording and reset failures get stop wording; any other identifier
     * yields an empty string.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String = when (id) {
        CommandRequestIdentifier.AUX_HEAT_CONFIG -> mapToStartWarning(vagCommandError.getBaseCommandError())
        CommandRequestIdentifier.AUX_HEAT_CONFIG_RESET -> mapToStopWarning(vagCommandError.getBaseCommandError())
        else -> ""
    }

    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        timeSelection = initialTimeSelection
        // copyInto keeps the same departureTimes array instance and overwrites its contents with
        // the snapshot.
        initialDepartureTimes.copyInto(departureTimes)
        // Only the picker configs are restored, because edits never change the other view-state
        // fields; if no state has been published yet, it stays null.
        mutableViewState.value = mutableViewState.value?.run {
            copy(
                datePickerStates = initialDatePickerStates
            )
        }
    }

    override fun onSaveButtonClicked() {
        sendAuxHeatConfigCommand(timeSelection, departureTimes)
    }

    /**
     * Records a picker change without publishing state. For example, pickerId 2 with 6 and 45
     * selects TIME2 and stores from(6, 45) in departureTimes[2]; ids other than 0 to 3 give
     * UNKNOWN.
     */
    fun updateTimeValues(pickerId: Int, hour: Int, minute: Int) {
        timeSelection = when (pickerId) {
            TIME_PICKER_1 -> AuxheatTimeSelectionState.TIME1
            TIME_PICKER_2 -> AuxheatTimeSelectionState.TIME2
            TIME_PICKER_3 -> AuxheatTimeSelectionState.TIME3
            0 -> AuxheatTimeSelectionState.NONE
            else -> AuxheatTimeSelectionState.UNKNOWN
        }
        // Choosing picker 0 (no departure time) keeps all three stored times, so they are still
        // sent on save.
        if (pickerId > 0)
            departureTimes[pickerId] = TimeUtils.MinutesFromMidnight.from(hour, minute)
    }

    private fun getStatusLine(
        status: VehicleStatus,
        timeSelection: AuxheatTimeSelectionState
    ): StatusLineConfig {
        // Uses the newest change time among the selection, the three slots and the starter battery
        // state; a missing lastChanged contributes null.
        val latestDate = TimeUtils.LatestUpdate.from(
            *arrayOf(
                status.auxheat.timeSelection.lastChanged?.time,
                status.auxheat.time1.lastChanged?.time,
                status.auxheat.time2.lastChanged?.time,
                status.auxheat.time3.lastChanged?.time,
                status.vehicle.starterBatteryState.lastChanged?.time
            )
        )

        return when {
            // A heater warning replaces the primary text and drops the info action.
            shouldDisplayAuxHeatConfigureWarning() -> StatusLineConfig(
                getErrorText(auxHeatWarning),
                viewMapper.formatLastCheckedString(latestDate))
            else -> {
                StatusLineConfig(
                    when (timeSelection) {
                        AuxheatTimeSelectionState.NONE -> viewMapper.getStatusLinePrimaryForNotSet()
                        else -> viewMapper.statusLinePrimaryForSet
                    },
                    viewMapper.formatLastCheckedString(latestDate),
                    action = StatusLineConfig.Action.Info(
                        title = viewMapper.getStatusLineInfoTitle(),
                        content = viewMapper.getStatusLineInfoContent()
                    )
                )
            }
        }
    }

    /**
     * The same five warnings that getErrorText handles; any other value, including null, shows the
     * normal status line.
     */
    private fun shouldDisplayAuxHeatConfigureWarning(): Boolean {
        return when (auxHeatWarning) {
            AuxHeatWarning.BUDGET_EMPTY, AuxHeatWarning.SYSTEM_ERROR, AuxHeatWarning.RUNNING_ERROR,
            AuxHeatWarning.RESERVE_REACHED, AuxHeatWarning.LOW_VOLTAGE_OPERATION -> true
            else -> false
        }
    }

    /**
     * Returns an empty string for null or any warning outside the five that
     * shouldDisplayAuxHeatConfigureWarning accepts.
     */
    private fun getErrorText(auxHeatWarning: AuxHeatWarning?): String {
        return when (auxHeatWarning) {
            AuxHeatWarning.BUDGET_EMPTY -> viewMapper.auxHeatWarningBudgetEmpty()
            AuxHeatWarning.SYSTEM_ERROR -> viewMapper.auxHeatWarningSystemError()
            AuxHeatWarning.RUNNING_ERROR -> viewMapper.auxHeatWarningRunningError()
            AuxHeatWarning.RESERVE_REACHED -> viewMapper.auxHeatWarningReserveReached()
            AuxHeatWarning.LOW_VOLTAGE_OPERATION -> viewMapper.auxHeatWarningBatteryLowOperation()
            else -> ""
        }
    }

    private fun getNextDepartureTimeActivateText(
        timeSelection: AuxheatTimeSelectionState,
        departureTimes: Array<Int>
    ): String {
        return when (timeSelection) {
            AuxheatTimeSelectionState.NONE -> viewMapper.getNoDepartureTimeSet()
            else -> departureTimes[timeSelection.ordinal].mapActivateByTime()
        }
    }

    private fun sendAuxHeatConfigCommand(
        timeSelection: AuxheatTimeSelectionState,
        time: Array<Int>
    ) {
        // Without a vehicle number, nothing is sent and no error is shown.
        getVehicleNumber()?.let { vehicleNumber ->
            MBLoggerKit.d("## sendMyCarCommand AuxHeatConfig")
            // All three times are always sent, whichever slot is selected.
            sendMyCarCommand(VehicleApiCarCommandRequests(
                vehicleCommand = VehicleCommand.AuxHeatConfigure(
                    vin = vehicleNumber,
                    time1 = time[TIME_PICKER_1],
                    time2 = time[TIME_PICKER_2],
                    time3 = time[TIME_PICKER_3],
                    timeSelection = timeSelection
                ),
                overriddenCommandRequestIdentifier = when (timeSelection) {
                    // Sending NONE under the reset identifier makes getCommandErrorText pick stop
                    // wording for its errors; null leaves the identifier as sendMyCarCommand
                    // chooses.
                    AuxheatTimeSelectionState.NONE -> CommandRequestIdentifier.AUX_HEAT_CONFIG_RESET
                    else -> null
                }
            ))
        }
    }

    /**
     * Known errors get specific start texts, while null or any other error falls back to the
     * general message.
     */
    private fun mapToStartWarning(baseCommandError: BaseCommandError?): String = when (baseCommandError) {
        BaseCommandError.FAILED -> viewMapper.warningStartFailed()
        BaseCommandError.OVERWRITTEN -> viewMapper.warningStartOverwritten()
        BaseCommandError.REJECTED -> viewMapper.warningStartRejected()
        BaseCommandError.TIMEOUT -> viewMapper.warningStartTimeout()
        else -> viewMapper.warningGeneralCommandMessage()
    }

    /**
     * Mirrors mapToStartWarning with stop texts for a failed reset.
     */
    private fun mapToStopWarning(baseCommandError: BaseCommandError?): String = when (baseCommandError) {
        BaseCommandError.FAILED -> viewMapper.warningStopFailed()
        BaseCommandError.OVERWRITTEN -> viewMapper.warningStopOverwritten()
        BaseCommandError.REJECTED -> viewMapper.warningStopRejected()
        BaseCommandError.TIMEOUT -> viewMapper.warningStopTimeout()
        else -> viewMapper.warningGeneralCommandMessage()
    }

    /**
     * Formats a minutes value using the clock format cached at the last status update.
     */
    private fun Int.mapActivateByTime(): String {
        return viewMapper.activateByTime(is24HourFormat, this)
    }
}
