/*
 * Supplies the valet-specific behaviour of the shared driving mode screen by overriding the hooks
 * of DrivingModeViewModel. Vehicle status is turned into a DrivingModeState through
 * mapToValetDrivingModeState, and that state drives the info items and the status line. A tap on
 * the action button first goes through the base class, then sends an activate or deactivate
 * command for the vehicle. Errors from those commands come back keyed by CommandRequestIdentifier
 * and are turned into activation- or deactivation-specific warnings. viewMapper supplies all
 * user-facing text.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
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
import com.ixtatia.mycar.shared.extension.mapToValetDrivingModeState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogPageModel

class ValetDrivingModeViewModel(
    val viewMapper: ValetDrivingModeViewMapper,
    drivingModePreferences: DrivingModePreferences,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : DrivingModeViewModel(drivingModePreferences, featureVisibilityChecker, myCarProvider) {

    /**
     * Always returns these four items in this fixed order, and each one gets the same state.
     */
    override fun buildDrivingModeInfoItems(drivingModeState: DrivingModeState): List<DrivingModeInfoItem> {
        return mutableListOf<DrivingModeInfoItem>().apply {
            add(DrivingModeInfoItem(ValetDrivingModeInfo.SPEED, drivingModeState))
            add(DrivingModeInfoItem(ValetDrivingModeInfo.DYNAMIC_SELECT, drivingModeState))
            add(DrivingModeInfoItem(ValetDrivingModeInfo.ESP, drivingModeState))
            add(DrivingModeInfoItem(ValetDrivingModeInfo.PROFILE, drivingModeState))
        }
    }

    /**
     * Builds one pager page per ValetDrivingModeInfo value, in declaration order, so each page
     * index equals that value's ordinal. The selected index is the ordinal of the matching value.
     * For example, if drivingModeInfo is the third value, the result is 2, which points at page 2.
     * It is null when drivingModeInfo is not a ValetDrivingModeInfo value.
     */
    override fun getDrivingModeViewPagerDialogConfigsWithSelectedIndex(drivingModeInfo: DrivingModeInfo): Pair<List<DrivingModeDialogViewPagerModel>, Int?> {
        val viewPagerModel = mutableListOf<DrivingModeDialogViewPagerModel>().apply {
            ValetDrivingModeInfo.values().forEachIndexed { index, item ->
                add(
                    DrivingModeDialogViewPagerModel(
                        index,
                        viewMapper.getString(item.popupTitle),
                        viewMapper.getString(item.popupMessage),
                        positiveButtonText = viewMapper.mapToOnboardingCloseText(),
                        icon = item.iconRes
                    )
                )
            }
        }
        // toList hands out a read-only list instead of the mutable builder.
        return Pair(
            viewPagerModel.toList(),
            ValetDrivingModeInfo.values().firstOrNull { it == drivingModeInfo }?.ordinal
        )
    }

    override fun getDrivingState(status: VehicleStatus): DrivingModeState? =
        status.mapToValetDrivingModeState()

    override fun getDrivingModeType(): DrivingModeType = DrivingModeType.VALET

    override fun getActionButtonActivateTextRes(): Int =
        R.string.mystar_leafpage_valet_driving_mode_action_activate

    override fun getActionButtonDeactivateTextRes(): Int =
        R.string.mystar_leafpage_valet_driving_mode_action_deactivate

    override fun mapToFootnoteActivationPossibleText(): String =
        viewMapper.mapToFootnoteActivationPossibleText()

    override fun mapToFootnoteDeactivationPossibleText(): String =
        viewMapper.mapToFootnoteDeactivationPossibleText()

    override fun mapToFootnoteUnknownStateText(): String =
        viewMapper.mapToFootnoteUnknownStateText()

    /**
     * The last-updated text is based on the latest door update time in the status.
     */
    override fun getLastUpdatedString(status: VehicleStatus): String =
        viewMapper.formatLastCheckedString(status.getLatestDoorUpdateTime())

    /**
     * Builds a single onboarding page at index 0, with the shared driving mode popup image.
     */
    override fun getOnboardingDialogConfig(): MBViewpagerDialogPageModel =
        TopImageHeaderDialogViewPagerModel(
            0,
            viewMapper.mapToOnboardingPopupTitle(),
            viewMapper.mapToOnboardingPopupMessage(),
            positiveButtonText = viewMapper.mapToOnboardingCloseText(),
            icon = R.drawable.bg_driving_mode_popup
        )

    /**
     * These are the only two identifiers that getCommandErrorText maps to specific text.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> =
        listOf(
            CommandRequestIdentifier.VALET_DRIVING_MODE_ACTIVATE,
            CommandRequestIdentifier.VALET_DRIVING_MODE_DEACTIVATE
        )

    /**
     * Each identifier picks its own warning set. Any other identifier gets an empty string.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String =
        when (id) {
            CommandRequestIdentifier.VALET_DRIVING_MODE_ACTIVATE ->
                getActivateValetDrivingModeCommandErrorMessage(vagCommandError)
            CommandRequestIdentifier.VALET_DRIVING_MODE_DEACTIVATE ->
                getDeactivateValetDrivingModeCommandErrorMessage(vagCommandError)
            else -> ""
        }

    /**
     * super runs first, so the base handling of the selection happens before a command is sent.
     * The when has no else branch, so a config that equals neither onConfig nor offConfig sends
     * nothing here.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            onConfig -> {
                sendActivationCommand()
            }

            offConfig -> {
                sendDeactivationCommand()
            }
        }
    }

    override fun setDrivingModeStatusLine(
        drivingModeState: DrivingModeState,
        lastUpdatedString: String,
        isPending: Boolean,
        isError: Boolean
    ) {
        // Typed Any because the branches mix text from viewMapper with the progressStringRes value
        // of a command identifier. The when covers all six states without an else branch.
        val drivingModeStateText: Any = when (drivingModeState) {
            DrivingModeState.ON -> viewMapper.mapToActivatedDrivingModeStatusLineText()
            DrivingModeState.OFF -> viewMapper.mapToDeactivatedDrivingModeStatusLineText()
            DrivingModeState.ERROR -> viewMapper.mapToErrorDrivingModeStatusLineText()
            DrivingModeState.UNKNOWN -> viewMapper.mapToNoValueDrivingModeStatusLineText()
            DrivingModeState.PENDING_ON ->
                CommandRequestIdentifier.VALET_DRIVING_MODE_ACTIVATE.progressStringRes
            DrivingModeState.PENDING_OFF ->
                CommandRequestIdentifier.VALET_DRIVING_MODE_DEACTIVATE.progressStringRes
        }
        // While a request is pending, the request-sent subtitle replaces the last-updated text.
        setupStatusLine(
            StatusLineConfig(
                drivingModeStateText,
                if (isPending) R.string.mycar_leafpage_general_statusline_requestsent_subtitle else lastUpdatedString,
                isPending,
                isError
            )
        )
    }

    /**
     * If there is no vehicle number, nothing happens: the button state is not changed and no
     * command is sent. Otherwise the button switches to LOADING before the command goes out.
     */
    private fun sendActivationCommand() {
        getVehicleNumber()?.let {
            actionButtonState.value = State.LOADING
            sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.ValetDrivingModeActivate(it)))
        }
    }

    /**
     * Mirrors sendActivationCommand. A missing vehicle number skips both the LOADING state and the
     * command.
     */
    private fun sendDeactivationCommand() {
        getVehicleNumber()?.let {
            actionButtonState.value = State.LOADING
            sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.ValetDrivingModeDeactivate(it)))
        }
    }

    /**
     * Maps each of the four BaseCommandError cases to its activation warning. The when has no else
     * branch, so adding a new error case means adding a branch here.
     */
    private fun getActivateValetDrivingModeCommandErrorMessage(vagCommandError: VagCommandError): String =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.REJECTED -> viewMapper.mapToActivateValetDrivingModeWarningRejected()
            BaseCommandError.FAILED -> viewMapper.mapToActivateValetDrivingModeWarningFailed()
            BaseCommandError.TIMEOUT -> viewMapper.mapToActivateValetDrivingModeWarningTimeout()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToActivateValetDrivingModeWarningOverWritten()
        }

    /**
     * Same mapping as for activation, but it uses the deactivation warnings. It must be kept in
     * step with the activation version whenever BaseCommandError changes.
     */
    private fun getDeactivateValetDrivingModeCommandErrorMessage(vagCommandError: VagCommandError): String =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.REJECTED -> viewMapper.mapToDeactivateValetDrivingModeWarningRejected()
            BaseCommandError.FAILED -> viewMapper.mapToDeactivateValetDrivingModeWarningFailed()
            BaseCommandError.TIMEOUT -> viewMapper.mapToDeactivateValetDrivingModeWarningTimeout()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToDeactivateValetDrivingModeWarningOverWritten()
        }
}
