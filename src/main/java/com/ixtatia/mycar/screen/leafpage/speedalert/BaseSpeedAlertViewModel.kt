/*
 * A view model for the speed alert screen. Each vehicle status update reads the alert state and
 * violations from the executer, rebuilds the picker values in the user's speed unit, and publishes
 * a fresh SpeedAlertViewState. The stop button sends a stop command at once. The start button only
 * opens a picker, and choosing a value sends a set command converted to km/h. Both command
 * callbacks mark the current state as running and the action button as loading. onResume fetches
 * violations and then re-runs the status update for all observers so the new list reaches the
 * view.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.constant.DistanceConstants
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import kotlin.math.ceil

/**
 * Subclasses may override updateSpeedAlert, setSpeedAlert and stopSpeedAlert; everything else here
 * is fixed.
 */
abstract class BaseSpeedAlertViewModel(
    private val viewMapper: SpeedAlertViewMapper,
    private val speedAlertExecuter: SpeedAlertExecuter,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Every method reads UnitProvider.speedUnit at call time, so a unit change takes effect on the
     * next call. The mph branch is taken only for M_PER_H, and any other unit gets the km/h
     * numbers.
     */
    private val speedAlertUnitHelper = object {
        private val defaultValueInKm = 120
        private val defaultValueInMi = 60
        private val minLimitInKm = 30
        private val maxLimitInKm = 250
        private val minLimitInMi = 20
        private val maxLimitInMi = 150

        fun getDefaultValue(): Int = if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) {
            defaultValueInMi
        } else {
            defaultValueInKm
        }

        fun getMinLimit(): Int = if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) {
            minLimitInMi
        } else {
            minLimitInKm
        }

        fun getMaxLimit(): Int = if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) {
            maxLimitInMi
        } else {
            maxLimitInKm
        }

        // converts a value in mph to km/h, rounded up
        fun getValueInKm(value: Int): Int = if (UnitProvider.speedUnit == SpeedUnit.M_PER_H) {
            // ceil rounds any fractional result up, so the converted limit is never below the
            // exact conversion of the chosen mph value.
            ceil(value * DistanceConstants.MI_TO_KM).toInt()
        } else {
            // In km/h the picker value is already in the unit the command expects, so it passes
            // through unchanged.
            value
        }
    }

    /**
     * onActionButtonSelected compares against these two instances to decide which action to run,
     * so both must be the ones placed in getActionBarConfig.
     */
    val stopSpeedAlertConfig = ActionButtonConfig(R.string.mystar_leafpage_speed_alert_actionbutton_deactivate)
    val startSpeedAlertConfig = ActionButtonConfig(R.string.mystar_leafpage_speed_alert_actionbutton_set)
    /**
     * Rebuilt on every updateSpeedAlert; onSpinnerValueChanged indexes into it, so it stays empty
     * until the first status update.
     */
    private var spinnerValues = emptyArray<Int>()
    /**
     * The same list instance is handed to every view state, and saveViolationList refills it in
     * place.
     */
    private val speedViolations = mutableListOf<SpeedAlertUiModel>()

    val viewState = MutableLiveData<SpeedAlertViewState>()

    /**
     * Both buttons share one bar; setSelectedActionButtonConfig in updateSpeedAlert decides which
     * one is selected.
     */
    override fun getActionBarConfig() =
        ActionBarConfig(listOf(stopSpeedAlertConfig, startSpeedAlertConfig), ButtonType.SINGLE_TAP)

    /**
     * Any command other than start or stop yields an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.SPEED_ALERT_START -> getStartSpeedAlertErrorMessageForCommand(vagCommandError)
            CommandRequestIdentifier.SPEED_ALERT_STOP -> getStopSpeedAlertErrorMessageForCommand(vagCommandError)
            else -> ""
        }
    }

    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(
        CommandRequestIdentifier.SPEED_ALERT_START,
        CommandRequestIdentifier.SPEED_ALERT_STOP
    )

    /**
     * The parent handler runs first. Starting does not send a command here; the set command is
     * sent later from onSpinnerValueChanged.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            stopSpeedAlertConfig -> stopSpeedAlert()
            startSpeedAlertConfig -> commandQueue.send(Command.Picker.Open())
        }
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        // The running config is set before calling the parent so the parent handler sees it.
        carCommandRequests.actionButtonConfig = runningCommandActionbarConfig
        super.onCarCommandStarted(carCommandRequests)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        updateSpeedAlert(status)
    }

    /**
     * Violations are saved and spinnerValues rebuilt before the state is built, because both feed
     * the picker and the violation fields.
     */
    open fun updateSpeedAlert(status: VehicleStatus) {
        val speedAlert = speedAlertExecuter.getSpeedAlertState(status)
        saveViolationList(speedAlertExecuter.getSpeedAlertViolation(status.finOrVin))

        spinnerValues = buildValuesForSpinner()

        // no single command is running and no blocking cause
        if (!isCommandRunning && blockingState == null) {
            setupStatusLine(
                StatusLineConfig(
                    textPrimary = getStatusLineText(speedAlert),
                    textSecondary = viewMapper.mapLastUpdated(speedAlertExecuter.getLastUpdateTime(status))
                )
            )
        }

        val currentValue = getCurrentValue(speedAlert)
        val newCurrentSpinnerIndex = calcCurrentIndex(spinnerValues, currentValue)
        // Once a state exists, the user's last picker index is kept. Only the first state starts
        // from the index nearest the alert value, while currentIndex always follows the alert
        // value.
        val newSelectedIndex = viewState.value?.currentSpinnerIndex ?: newCurrentSpinnerIndex

        viewState.value = SpeedAlertViewState(
            activated = speedAlert.isActivated(),
            runningCommand = isCommandRunning,
            speedLimitText = speedAlert.displayValue?.let { viewMapper.mapValueWithUnit(it, UnitProvider.speedUnit) },
            expireMessage = getExpireMessage(speedAlert),
            speedAlertViolationList = speedViolations,
            allSpeedViolationsCount = speedAlertExecuter.getAllSpeedAlertViolation(status.finOrVin).size,
            pickerDialogConfig = PickerDialogConfig(
                title = viewMapper.mapToDialogTitle(),
                buttonNegativeLabel = viewMapper.mapToDialogCancelButton(),
                buttonPositiveLabel = viewMapper.mapToDialogSaveButton(),
                displayedValues = spinnerValues.map { viewMapper.mapValueWithUnit(it.toString(), (UnitProvider.speedUnit)) }.toTypedArray()
            ),
            currentSpinnerIndex = newSelectedIndex,
            currentIndex = newCurrentSpinnerIndex,
            hasBlockingCondition = blockingState != null
        )
        // An active alert selects the stop button, and an inactive or missing alert selects start.
        setSelectedActionButtonConfig(getSelectedConfig(speedAlert))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The callback re-runs the status update, so freshly fetched violations flow through
        // updateSpeedAlert into the view state.
        speedAlertExecuter.fetchSpeedAlertViolations {
            triggerVehicleStatusUpdateForAllObservers()
        }
    }

    private fun saveViolationList(list: List<SpeedAlertUiModel>?) {
        // A null list keeps the previous violations, while an empty list clears them.
        list?.let {
            speedViolations.clear()
            speedViolations.addAll(list)
        }
    }

    /**
     * For example, in km/h a display value of "20" is below the minimum of 30, so the result is
     * 120. A missing or non-numeric value also falls back to the default.
     */
    private fun getCurrentValue(speedAlert: SpeedAlertState?): Int {
        val displayValue = speedAlert?.displayValue?.toIntOrNull()
        return displayValue?.let {
            if (displayValue < speedAlertUnitHelper.getMinLimit()) {
                speedAlertUnitHelper.getDefaultValue()
            } else {
                displayValue
            }
        } ?: speedAlertUnitHelper.getDefaultValue()
    }

    /**
     * Picks the value nearest to currentValue. Because the comparison is strict, a tie keeps the
     * earlier index. For example, 125 km/h is 5 away from both 120 and 130, so 120 at index 9
     * wins. An empty array returns 0.
     */
    private fun calcCurrentIndex(values: Array<Int>, currentValue: Int): Int {
        var diff = Integer.MAX_VALUE
        var bestIndex = 0
        for (i in 0 until values.size) {
            val distance = Math.abs(currentValue - values[i])
            if (distance < diff) {
                bestIndex = i
                diff = distance
            }
        }
        return bestIndex
    }

    /**
     * Steps of 10 from min to max inclusive: 30..250 gives 23 values in km/h, and 20..150 gives 14
     * values in mph.
     */
    private fun buildValuesForSpinner(): Array<Int> {
        val values = mutableListOf<Int>()
        for (value in (speedAlertUnitHelper.getMinLimit()..speedAlertUnitHelper.getMaxLimit()).step(10)) {
            values.add(value)
        }
        return values.toTypedArray()
    }

    private fun getSelectedConfig(speedAlert: SpeedAlertState?): ActionButtonConfig {
        return if (speedAlert?.isActivated() == true) {
            stopSpeedAlertConfig
        } else {
            startSpeedAlertConfig
        }
    }

    /**
     * Thresholds are in minutes. At 1440 or more the end date and time are shown, from 60 hours
     * and minutes, from 1 plain minutes, and at 0 a less-than-a-minute text. A negative value
     * shows the no-value text, and an inactive alert shows only the explanation label.
     */
    private fun getExpireMessage(speedAlert: SpeedAlertState?) = when {
        speedAlert?.isActivated() == true -> {
            val expireMinutes = speedAlert.getExpireInMinutes()
            when {
                expireMinutes >= 60 * 24 -> {
                    ExpireMessage(
                        viewMapper.mapExpireOnLabel(),
                        viewMapper.formatDateAndTime(
                            speedAlert.endTimestampInSeconds!! * 1000,
                            UnitProvider.is24HourFormat()
                        )
                    )
                }
                expireMinutes >= 60 -> {
                    ExpireMessage(
                        viewMapper.mapExpireInLabel(),
                        getHoursAndMinutes(expireMinutes),
                        true
                    )
                }
                expireMinutes >= 1 -> {
                    ExpireMessage(
                        viewMapper.mapExpireInLabel(),
                        getMinutes(expireMinutes),
                        true
                    )
                }
                expireMinutes == 0 -> {
                    ExpireMessage(
                        viewMapper.mapExpireInLabel(),
                        viewMapper.mapDeactivatedLessThanMinute(),
                        true
                    )
                }
                else -> ExpireMessage(viewMapper.mapToNoValue())
            }
        }
        else -> {
            ExpireMessage(
                viewMapper.mapExpireExplanationLabel()
            )
        }
    }

    /**
     * For example, 135 minutes gives 2 hours and 15 minutes, each pluralised separately before
     * being joined.
     */
    private fun getHoursAndMinutes(expireInMinutes: Int): String {
        val hours = expireInMinutes / 60
        val minutes = expireInMinutes % 60
        val hoursString = viewMapper.mapHoursPlural(hours)
        val minutesString = viewMapper.mapMinutesPlural(minutes)
        return viewMapper.mapBothHourAndMinute(hoursString, minutesString)
    }

    private fun getMinutes(expireInMinutes: Int) = viewMapper.mapMinutesPlural(expireInMinutes)

    private fun getStatusLineText(speedAlert: SpeedAlertState?): String {
        return if (speedAlert?.isActivated() == true) {
            viewMapper.mapToActiveState()
        } else {
            viewMapper.mapToInactiveState()
        }
    }

    /**
     * The callback changes runningCommand on the existing state object. Mutating a LiveData value
     * does not notify observers by itself, so the state must be pushed out again afterwards.
     */
    open fun setSpeedAlert(speedLimit: Int) {
        speedAlertExecuter.setSpeedAlert(speedLimit) {
            actionButtonState.value = State.LOADING
            viewState.value?.runningCommand = true
            viewState.dispatch()
        }
    }

    open fun stopSpeedAlert() {
        speedAlertExecuter.stopSpeedAlert {
            viewState.value?.runningCommand = true
            actionButtonState.value = State.LOADING
            viewState.value?.runningCommand = true
            viewState.dispatch()
        }
    }

    /**
     * On success the status update is re-run so the deleted entry disappears from the list.
     */
    fun deleteSpeedAlertViolation(violationId: String) {
        speedAlertExecuter.deleteSpeedAlertViolation(violationId) { success ->
            if (success) {
                triggerVehicleStatusUpdateForAllObservers()
            } else {
                // display pop-up on failure
                commandQueue.send(
                    Command.PopUp.Error(viewMapper.mapToErrorDeletingViolation())
                )
            }
        }
    }

    /**
     * The new index is stored in the current state, so later status updates keep the selection.
     * For example, in mph index 4 is 60, which is converted to km/h before sending. Nothing
     * happens before the first view state exists.
     */
    fun onSpinnerValueChanged(newIndex: Int) {
        viewState.value?.let { state ->
            state.currentSpinnerIndex = newIndex
            setSpeedAlert(speedAlertUnitHelper.getValueInKm(spinnerValues[state.currentSpinnerIndex]))
        }
    }

    /**
     * The when has no else branch, so as an expression it must cover every BaseCommandError value.
     */
    private fun getStartSpeedAlertErrorMessageForCommand(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.REJECTED -> viewMapper.mapToStartSpeedAlertRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToStartSpeedAlertTimeout()
            BaseCommandError.FAILED -> viewMapper.mapToStartSpeedAlertFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToStartSpeedAlertOverWritten()
        }

    private fun getStopSpeedAlertErrorMessageForCommand(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.REJECTED -> viewMapper.mapToStopSpeedAlertRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToStopSpeedAlertTimeout()
            BaseCommandError.FAILED -> viewMapper.mapToStopSpeedAlertFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToStopSpeedAlertOverWritten()
        }

    fun openAllViolations() {
        // Opens the full violations page; the only argument passed is true.
        commandQueue.send(Command.Navigation.LeafPage.SpeedAlertAllViolations(true))
    }

    /**
     * An ignition-on condition never blocks this screen.
     */
    override fun shouldBlockOnIgnitionOn() = false

    /**
     * Neither constant is read in this class.
     */
    companion object {
        const val SPEED_ALERT_DURATION_IN_DAYS = 7
        const val SPEED_ALERT_VIOLATIONS_DISPLAY_COUNT = 3
    }
}
