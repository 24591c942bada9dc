/*
 * Specializes the shared driving-mode screen for the teenage driving mode. It fills the base
 * class's override hooks with dialog pages, info items, status-line texts and button labels, and
 * gets almost every string from viewMapper. Vehicle status comes in through getDrivingState and
 * getLastUpdatedString, and setDrivingModeStatusLine turns a state into the status line. Button
 * presses reach onActionButtonSelected, which lets the base class react first and then sends an
 * activate or deactivate command for the current vehicle. Command errors are matched to activate
 * or deactivate warnings by their request identifier.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState.ERROR
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState.OFF
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState.ON
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState.PENDING_OFF
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState.PENDING_ON
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState.UNKNOWN
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeDialogViewPagerModel
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeInfo
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModePreferences
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeType
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeViewModel
import com.ixtatia.mycar.screen.leafpage.drivingmode.info.DrivingModeInfoItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel
import com.ixtatia.mycar.shared.extension.getLatestDoorUpdateTime
import com.ixtatia.mycar.shared.extension.mapToTeenageDrivingModeState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier.TEENAGE_DRIVING_MODE_ACTIVATE
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier.TEENAGE_DRIVING_MODE_DEACTIVATE
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogPageModel

/**
 * Preferences, the visibility checker and the car provider go straight to the base class;
 * viewMapper is the only state this class keeps itself.
 */
class TeenageDrivingModeViewModel(
    val viewMapper: TeenageDrivingModeViewMapper,
    drivingModePreferences: DrivingModePreferences,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : DrivingModeViewModel(drivingModePreferences, featureVisibilityChecker, myCarProvider) {

    // One dialog page per teenage driving mode info; the selected index is the ordinal of the given info, if it is one of them
    override fun getDrivingModeViewPagerDialogConfigsWithSelectedIndex(drivingModeInfo: DrivingModeInfo) = TeenageDrivingModeInfo.values()
        .mapIndexed { index, info ->
            DrivingModeDialogViewPagerModel(
                position = index,
                title = viewMapper.getString(info.popupTitle),
                content = viewMapper.getString(info.popupMessage),
                positiveButtonText = viewMapper.mapToOnboardingCloseText(),
                icon = info.iconRes
            )
        }.toList() to TeenageDrivingModeInfo.values().find { it == drivingModeInfo }?.ordinal

    /**
     * The onboarding dialog is a single page at position 0 with a fixed background drawable,
     * unlike the one page per info built above.
     */
    override fun getOnboardingDialogConfig(): MBViewpagerDialogPageModel = TopImageHeaderDialogViewPagerModel(
        position = 0,
        title = viewMapper.mapToOnboardingPopupTitle(),
        content = viewMapper.mapToOnboardingPopupMessage(),
        positiveButtonText = viewMapper.mapToOnboardingCloseText(),
        icon = R.drawable.bg_driving_mode_popup
    )

    /**
     * Each call returns these same three items in this order, and every item carries the same
     * drivingModeState that was passed in.
     */
    override fun buildDrivingModeInfoItems(drivingModeState: DrivingModeState): List<DrivingModeInfoItem> = mutableListOf<DrivingModeInfoItem>()
        .apply {
            add(DrivingModeInfoItem(TeenageDrivingModeInfo.SPEED, drivingModeState))
            add(DrivingModeInfoItem(TeenageDrivingModeInfo.DYNAMIC_SELECT, drivingModeState))
            add(DrivingModeInfoItem(TeenageDrivingModeInfo.ESP, drivingModeState))
        }

    /**
     * The state comes from an extension on VehicleStatus, so the mapping from raw status fields to
     * DrivingModeState is kept out of this class.
     */
    override fun getDrivingState(status: VehicleStatus) = status.mapToTeenageDrivingModeState()

    /**
     * The last-updated text uses the latest door update time from the status, not a timestamp of
     * the driving mode itself.
     */
    override fun getLastUpdatedString(status: VehicleStatus) = viewMapper.formatLastCheckedString(status.getLatestDoorUpdateTime())

    override fun getDrivingModeType(): DrivingModeType = DrivingModeType.TEENAGE

    override fun mapToFootnoteActivationPossibleText() = viewMapper.mapToFootnoteActivationPossibleText()

    override fun mapToFootnoteDeactivationPossibleText() = viewMapper.mapToFootnoteDeactivationPossibleText()

    override fun mapToFootnoteUnknownStateText() = viewMapper.mapToFootnoteUnknownStateText()

    override fun getActionButtonActivateTextRes() = R.string.mystar_leafpage_teenage_driving_mode_action_activate

    override fun getActionButtonDeactivateTextRes() = R.string.mystar_leafpage_teenage_driving_mode_action_deactivate

    /**
     * Only the two teenage commands produce a message; any other identifier gets an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier) = when (id) {
        TEENAGE_DRIVING_MODE_ACTIVATE -> getActivateTeenageDrivingModeCommandErrorMessage(vagCommandError)
        TEENAGE_DRIVING_MODE_DEACTIVATE -> getDeactivateTeenageDrivingModeCommandErrorMessage(vagCommandError)
        else -> ""
    }

    /**
     * These are the same two identifiers that getCommandErrorText has messages for.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(TEENAGE_DRIVING_MODE_ACTIVATE, TEENAGE_DRIVING_MODE_DEACTIVATE)

    /**
     * The base handling runs before any command is sent. The when has no else branch, so a config
     * that is neither onConfig nor offConfig sends nothing here.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            onConfig -> sendActivationCommand()
            offConfig -> sendDeactivationCommand()
        }
    }

    /**
     * Pending states borrow the progress string of the matching command; for example, PENDING_ON
     * shows TEENAGE_DRIVING_MODE_ACTIVATE's progressStringRes. The other four states use
     * viewMapper texts.
     */
    override fun setDrivingModeStatusLine(drivingModeState: DrivingModeState, lastUpdatedString: String, isPending: Boolean, isError: Boolean) {
        val text = when (drivingModeState) {
            ON -> viewMapper.mapToActivatedDrivingModeStatusLineText()
            OFF -> viewMapper.mapToDeactivatedDrivingModeStatusLineText()
            PENDING_OFF -> TEENAGE_DRIVING_MODE_DEACTIVATE.progressStringRes
            PENDING_ON -> TEENAGE_DRIVING_MODE_ACTIVATE.progressStringRes
            ERROR -> viewMapper.mapToErrorDrivingModeStatusLineText()
            UNKNOWN -> viewMapper.mapToNoValueDrivingModeStatusLineText()
        }
        // While a request is pending, the subtitle is a fixed request-sent resource and
        // lastUpdatedString is not shown.
        val subtitle = when {
            isPending -> R.string.mycar_leafpage_general_statusline_requestsent_subtitle
            else -> lastUpdatedString
        }
        // The error flag is passed on as a warning, so an error is drawn with the status line's
        // warning styling.
        setupStatusLine(StatusLineConfig(textPrimary = text, textSecondary = subtitle, isPending = isPending, isWarning = isError))
    }

    /**
     * If getVehicleNumber returns null, the button state is left unchanged and no command is sent.
     * LOADING is set before the request goes out.
     */
    private fun sendActivationCommand() {
        getVehicleNumber()?.let { vehicleNumber ->
            actionButtonState.value = State.LOADING
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    vehicleCommand = VehicleCommand.TeenageDrivingModeActivate(
                        vehicleNumber
                    )
                )
            )
        }
    }

    /**
     * Mirrors sendActivationCommand: there is no vehicle number, no state change and no command;
     * otherwise the button shows LOADING and a deactivate request is sent.
     */
    private fun sendDeactivationCommand() {
        getVehicleNumber()?.let { vehicleNumber ->
            actionButtonState.value = State.LOADING
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    vehicleCommand = VehicleCommand.TeenageDrivingModeDeactivate(
                        vehicleNumber
                    )
                )
            )
        }
    }

    /**
     * The when lists four BaseCommandError cases and has no else, so each of them maps to its own
     * activation warning text.
     */
    private fun getActivateTeenageDrivingModeCommandErrorMessage(vagCommandError: VagCommandError) = when (vagCommandError.getBaseCommandError()) {
        BaseCommandError.OVERWRITTEN -> viewMapper.mapToActivateTeenageDrivingModeWarningOverWritten()
        BaseCommandError.REJECTED -> viewMapper.mapToActivateTeenageDrivingModeWarningRejected()
        BaseCommandError.TIMEOUT -> viewMapper.mapToActivateTeenageDrivingModeWarningTimeout()
        BaseCommandError.FAILED -> viewMapper.mapToActivateTeenageDrivingModeWarningFailed()
    }

    /**
     * Same four-way mapping as for activation, but it returns the deactivation warning texts.
     */
    private fun getDeactivateTeenageDrivingModeCommandErrorMessage(vagCommandError: VagCommandError) = when (vagCommandError.getBaseCommandError()) {
        BaseCommandError.OVERWRITTEN -> viewMapper.mapToDeactivateTeenageDrivingModeWarningOverWritten()
        BaseCommandError.REJECTED -> viewMapper.mapToDeactivateTeenageDrivingModeWarningRejected()
        BaseCommandError.TIMEOUT -> viewMapper.mapToDeactivateTeenageDrivingModeWarningTimeout()
        BaseCommandError.FAILED -> viewMapper.mapToDeactivateTeenageDrivingModeWarningFailed()
    }
}
