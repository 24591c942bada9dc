/*
 * Drives the sliding sunroof section of a leaf page: it maps a sunroof state to a status line and
 * a highlighted close, ventilate or open button, and turns button taps into open, lift or close
 * commands on SunroofViewModel. A vehicle status update first stores the mapped sunroof state,
 * which later decides whether changing the maximum open position needs a confirmation pop-up. The
 * maximum open position is kept in SunroofPreferences and is chosen by index from a fixed percent
 * list. The picker and its control row are built only when the percentage-control feature flag is
 * visible.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindsOverallState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus

class SlidingSunroofControl(
    private val viewMapper: SunroofViewMapper,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val sunroofPreferences: SunroofPreferences,
    private val sunroofViewModel: SunroofViewModel
) : SunroofControl(featureVisibilityChecker) {

    /**
     * Picker index chosen while the sunroof was open but not yet confirmed; while set, it wins
     * over the saved preference in getCurrentMaxSunroofPositionValueIndex, so a reopened picker
     * shows the pending choice.
     */
    private var temporaryMaxSunroofPositionValueIndex: Int? = null

    /**
     * Stays INVALID until the first onVehicleStatusUpdate, so before that a new maximum position
     * is saved without the already-open pop-up.
     */
    private var sunroofStatus: SunroofState = SunroofState.INVALID
    /**
     * Read from preferences on every access, falling back to the view model's default, so it
     * reflects the last saved value.
     */
    private val currentMaxPositionControl: Int
        get() = sunroofPreferences.getSunroofMaxOpenPosition(SunroofViewModel.DEFAULT_SUNROOF_MAX_OPEN_POSITION_IN_PERCENT)
    /**
     * Built once at construction; the picker reports indexes into this list, and the preference
     * setter stores the value at that index.
     */
    private var spinnerValues = buildValuesForSpinner()

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        sunroofStatus = status.windows.sunroof.status.mapToSunroofStatus()
    }

    override fun getViewState(status: VehicleStatus): SunroofViewState = SunroofViewState(
        availableRollerBlinds = getAvailableRollerBlinds(status),
        slidingSunroofViewState = SlidingSunroofViewState(
            rainSensorStatus = RainSensorStatus.create(status, vehicleInfoChecker, featureVisibilityChecker),
            maxSunroofPositionControlConfig = getMaxSunroofPositionControlConfig(),
            pickerDialogConfig = getMaxSunroofPositionPickerConfig()))

    val closeConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_sunroof_actionbutton_close
    )

    val ventilateConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_sunroof_actionbutton_ventilate
    )

    val openConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_sunroof_actionbutton_open
    )

    override fun getActionBarConfig(): ActionBarConfig {
        return ActionBarConfig(listOf(closeConfig, ventilateConfig, openConfig))
    }

    override fun getStatusLineConfig(
        updateTime: Long?,
        sunroofStatus: SunroofState,
        rollerBlindOverallState: SunroofRollerBlindsOverallState?
    ): StatusLineConfig {
        // RUNNING counts as open here, so a moving sunroof also gets the roller blind info action.
        val isOpen = sunroofStatus in listOf(SunroofState.OPENED, SunroofState.VENTILATE, SunroofState.RUNNING)

        // Uses the parameter, not the field set by onVehicleStatusUpdate; any state not listed,
        // such as INVALID, falls to the invalid text.
        val statusString = when (sunroofStatus) {
            SunroofState.CLOSED -> viewMapper.mapToSunroofStateClosed()
            SunroofState.OPENED -> viewMapper.mapToSunroofStateOpened()
            SunroofState.VENTILATE -> viewMapper.mapToSunroofStateVentilate()
            SunroofState.RUNNING -> viewMapper.mapToSunroofStateRunning()
            SunroofState.NO_VALUE -> viewMapper.mapToSunroofStateNoValue()
            else -> viewMapper.mapToSunroofStateInvalid()
        }
        val timeStampString = viewMapper.formatLastCheckedString(updateTime)
        // The info action is added only when the roller blind state is known and the roof is open,
        // ventilated or running; for example, CLOSED with blinds, or OPENED with a null blind
        // state, gives no action.
        val action = if (rollerBlindOverallState != null && isOpen) {
            val alertTitle = viewMapper.mapToRollerBlindInfoAlertTitle()
            val alertText = viewMapper.mapToRollerBlindInfoAlertText()

            StatusLineConfig.Action.Info(alertTitle, alertText)
        } else null

        return StatusLineConfig(
            textPrimary = statusString,
            textSecondary = timeStampString,
            action = action
        )
    }

    override fun getSelectedConfig(
        sunroofStatus: SunroofState,
        rollerBlindOverallState: SunroofRollerBlindsOverallState?
    ) = when (sunroofStatus) {
        SunroofState.CLOSED -> closeConfig
        SunroofState.OPENED -> openConfig
        // A running sunroof highlights the ventilate button, while NO_VALUE and INVALID highlight
        // none.
        SunroofState.RUNNING,
        SunroofState.VENTILATE -> ventilateConfig
        else -> null
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // A config other than the three buttons does nothing.
        when (config) {
            openConfig -> {
                // Passes whether the percentage control is enabled together with the saved
                // maximum, both read at tap time.
                sunroofViewModel.sendSunroofOpenCommand(isMaxSunroofPositionControlEnabled(), currentMaxPositionControl)
            }
            ventilateConfig -> {
                sunroofViewModel.sendSunroofLiftCommand()
            }
            closeConfig -> {
                sunroofViewModel.sendSunroofCloseCommand()
            }
        }
    }

    fun onMaxOpenPositionValueChanged(position: Int) {
        // Only an OPENED roof triggers the pop-up: positive dismiss saves the value and re-sends
        // the open command with it, while negative dismiss keeps the index as pending and reopens
        // the picker without saving.
        if (sunroofStatus == SunroofState.OPENED) {
            sunroofViewModel.commandQueue.send(
                Command.PopUp.Info(
                    title = viewMapper.mapToAlreadyOpenDialogTitle(),
                    text = viewMapper.mapToAlreadyOpenDialogMessage(),
                    btnNegativeText = viewMapper.mapToAlreadyOpenDialogNegative(),
                    btnPositiveText = viewMapper.mapToAlreadyOpenDialogPositive(),
                    onPositiveDismiss = {
                        updateMaxOpenPositionAndUpdate(position)
                        onActionButtonSelected(config = openConfig)
                    },
                    onNegativeDismiss = {
                        temporaryMaxSunroofPositionValueIndex = position
                        sunroofViewModel.commandQueue.send(Command.Picker.Open())
                    },
                    buttonOrientation = DialogButtonOrientation.VERTICAL
                )
            )
        } else {
            // Any other state, including VENTILATE and RUNNING, saves at once and sends no
            // command.
            updateMaxOpenPositionAndUpdate(position)
        }
    }

    private fun updateMaxOpenPositionAndUpdate(spinnerIndex: Int) {
        // Clears any pending index first, so the picker next shows the saved value.
        resetTemporaryMaxSunroofPositionValueIndex()
        // The index must lie within spinnerValues or this throws; with the listed percents 100,
        // 90, 80 and so on, index 2 stores 80.
        sunroofPreferences.setSunroofMaxOpenPosition(spinnerValues[spinnerIndex])
        // Runs after the save, so a view state built from this update reads the new preference.
        sunroofViewModel.triggerVehicleStatusUpdate()
    }

    // Percent values from 100 down to 10
    private fun buildValuesForSpinner(): List<Int> {
        // downTo keeps the order descending, so picker index 0 holds the largest percent, and the
        // step of 10 gives one entry per ten percent.
        return (SunroofViewModel.MAX_OPEN_POSITION_IN_PERCENT downTo SunroofViewModel.MIN_OPEN_POSITION_IN_PERCENT step MAX_SUNROOF_PERCENT_STEP).toList()
    }

    private fun getMaxSunroofPositionControlConfig() =
        if (isMaxSunroofPositionControlEnabled()) {
            // The shown value is the saved maximum with a percent unit, and the row shows loading
            // while the view model has a blocking state.
            AdditionalControlConfig(
                title = viewMapper.mapToMaxSunroofPositionTitle(),
                value = viewMapper.getValueWithUnit(
                    currentMaxPositionControl.toString(),
                    RatioUnit.PERCENT
                ),
                action = AdditionalControlConfig.Action.Next {
                    // Tapping the row opens the picker through the command queue instead of
                    // showing it directly.
                    sunroofViewModel.commandQueue.send(Command.Picker.Open())
                },
                isLoading = sunroofViewModel.blockingState != null
            )
        } else {
            null
        }

    private fun getMaxSunroofPositionPickerConfig() =
        if (isMaxSunroofPositionControlEnabled()) {
            PickerDialogConfig(
                title = viewMapper.mapToPickerDialogTitle(),
                buttonNegativeLabel = viewMapper.mapToPickerDialogCancelButton(),
                buttonPositiveLabel = viewMapper.mapToPickerDialogSetButton(),
                displayedValues = spinnerValues.map {
                    viewMapper.getValueWithUnit(
                        it.toString(),
                        RatioUnit.PERCENT
                    )
                }.toTypedArray())
        } else {
            null
        }

    /**
     * Gates both the control row and the picker, and its result is also passed with the open
     * command.
     */
    private fun isMaxSunroofPositionControlEnabled() =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-sunroof-percentage-control")

    fun getCurrentMaxSunroofPositionValueIndex(): Int {
        // indexOf gives -1 when the saved percent is not in the list, for example a stored value
        // that is not on a ten-percent step.
        return temporaryMaxSunroofPositionValueIndex ?: spinnerValues.indexOf(currentMaxPositionControl)
    }

    fun resetTemporaryMaxSunroofPositionValueIndex() {
        // Called before every save and also open to callers, for instance when the picker is
        // dismissed.
        temporaryMaxSunroofPositionValueIndex = null
    }

    companion object {
        const val MAX_SUNROOF_PERCENT_STEP = 10
    }
}
