/*
 * Drives the roller-blind part of the sunroof leaf page from the vehicle status and the stored
 * uniform-control preference. Every status update records which blinds exist and whether they sit
 * in the same position. The first update also fixes whether there are two blinds and reconciles
 * the stored preference. The action bar, status line and diagram view state are built from that
 * state, and button presses become roller-blind commands sent through the view model. Changing the
 * preference triggers a new status update so that every view is rebuilt.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds

import com.ixtatia.mbcarkit.business.model.vehicle.Sunroof
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.sunroof.RollerBlindsViewState
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofControl
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofPreferences
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewMapper
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewModel
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.InfoAlertButton
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier

class SunroofRollerBlindsControl(
    private val viewMapper: SunroofViewMapper,
    featureVisibilityChecker: FeatureVisibilityChecker,
    private val sunroofPreferences: SunroofPreferences,
    private val sunroofViewModel: SunroofViewModel
) : SunroofControl(featureVisibilityChecker) {

    /**
     * Set only on the first status update; true when both front and rear blinds exist. It picks
     * plural or singular command identifiers and texts, and decides whether the uniform toggle is
     * shown.
     */
    private var multipleRollerBlinds = false
    /**
     * Guards the one-time setup in onVehicleStatusUpdate and is cleared at the end of the first
     * call.
     */
    private var firstLeafpageUpdate = true
    /**
     * True when every reported blind is open or every one is closed; recomputed on each status
     * update.
     */
    private var rollerBlindsInUniformPosition = true
    /**
     * Latest set of blinds from the status, passed with the shared open and close commands so the
     * view model knows which blinds to move.
     */
    private var availableRollerBlinds = AvailableRollerBlinds.NONE

    //region ActionBar

    private val shouldControlRollerBlindsUniformly: Boolean
        get() = sunroofPreferences.controlRollerBlindsUniformly

    /**
     * Must run before the action bar or status line is built, because the multipleRollerBlinds and
     * uniformity flags it sets feed those builders.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        availableRollerBlinds = getAvailableRollerBlinds(status)
        // Runs before the first-update block, so that block sees whether this status's blinds
        // match.
        checkUniformRollerBlinds(status.windows.sunroof)
        if (firstLeafpageUpdate) {
            multipleRollerBlinds = getAvailableRollerBlinds(status) == AvailableRollerBlinds.FRONT_AND_REAR
            // Keeps uniform control only if it was already on and the blinds match, and forces it
            // on when there is a single blind. Example: preference true, front open, rear closed,
            // two blinds gives (true && false) || false = false.
            sunroofPreferences.controlRollerBlindsUniformly =
                (shouldControlRollerBlindsUniformly && rollerBlindsInUniformPosition) || !multipleRollerBlinds
        }
        firstLeafpageUpdate = false
        // This only disables the action button. With uniform control off, the per-blind pickers,
        // whose enabled flag is the inverse of the preference, are the way to move blinds.
        if (!shouldControlRollerBlindsUniformly) {
            sunroofViewModel.setActionButtonState(State.DISABLED)
        }
    }

    /**
     * These two instances are matched in onActionButtonSelected and getSelectedConfig, so the same
     * objects must be handed to the action bar.
     */
    val rollerBlindCloseConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_sunroof_rollerblinds_actionbutton_close
    )

    val rollerBlindOpenConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_sunroof_rollerblinds_actionbutton_open
    )

    override fun getActionBarConfig(): ActionBarConfig =
        ActionBarConfig(listOf(rollerBlindOpenConfig, rollerBlindCloseConfig))

    /**
     * A blind state where only the front or only the rear is open still highlights the open
     * button. Null or any unlisted state leaves no button selected.
     */
    override fun getSelectedConfig(
        sunroofStatus: SunroofState,
        rollerBlindOverallState: SunroofRollerBlindsOverallState?
    ): ActionButtonConfig? =
        when (rollerBlindOverallState) {
            SunroofRollerBlindsOverallState.CLOSED -> rollerBlindCloseConfig
            SunroofRollerBlindsOverallState.OPEN -> rollerBlindOpenConfig
            SunroofRollerBlindsOverallState.REAR_OPEN -> rollerBlindOpenConfig
            SunroofRollerBlindsOverallState.FRONT_OPEN -> rollerBlindOpenConfig
            else -> null
        }

    //endregion

    //region StatusLine

    override fun getStatusLineConfig(
        updateTime: Long?,
        sunroofStatus: SunroofState,
        rollerBlindOverallState: SunroofRollerBlindsOverallState?
    ): StatusLineConfig =
        StatusLineConfig(
            when (rollerBlindOverallState) {
                SunroofRollerBlindsOverallState.CLOSED ->
                    if (multipleRollerBlinds) viewMapper.mapToRollerBlindStateClosedMany() else viewMapper.mapToRollerBlindStateClosedOne()
                SunroofRollerBlindsOverallState.OPEN ->
                    if (multipleRollerBlinds) viewMapper.mapToRollerBlindStateOpenedMany() else viewMapper.mapToRollerBlindStateOpenedOne()
                // Only the rear is open here, so the text reports the front blind as closed; the
                // FRONT_OPEN branch mirrors this for the rear.
                SunroofRollerBlindsOverallState.REAR_OPEN -> viewMapper.mapToFrontRollerBlindStateClosed()
                SunroofRollerBlindsOverallState.FRONT_OPEN -> viewMapper.mapToRearRollerBlindStateClosed()
                else -> viewMapper.mapToSunroofStateInvalid()
            },
            viewMapper.formatLastCheckedString(updateTime)
        )

    //endregion

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // The config is matched against the two known configs, and any other config sends nothing.
        // The plural identifier is used when both blinds exist. The current uniform flag and
        // availableRollerBlinds go along so the command covers the right blinds.
        when (config) {
            rollerBlindCloseConfig -> sunroofViewModel.sendRollerBlindCommand(
                if (multipleRollerBlinds)
                    CommandRequestIdentifier.ROLLER_BLINDS_CLOSE
                else
                    CommandRequestIdentifier.ROLLER_BLIND_CLOSE,
                shouldControlRollerBlindsUniformly,
                SunroofViewModel.POSITION_ROLLER_BLINDS_CLOSED,
                availableRollerBlinds
            )
            rollerBlindOpenConfig -> sunroofViewModel.sendRollerBlindCommand(
                if (multipleRollerBlinds)
                    CommandRequestIdentifier.ROLLER_BLINDS_OPEN
                else
                    CommandRequestIdentifier.ROLLER_BLIND_OPEN,
                shouldControlRollerBlindsUniformly,
                SunroofViewModel.POSITION_ROLLER_BLINDS_OPEN,
                availableRollerBlinds
            )
        }
    }

    //region Diagram and rollerblinds

    override fun getViewState(status: VehicleStatus) =
        SunroofViewState(
            getAvailableRollerBlinds(status),
            rollerBlindsViewState = RollerBlindsViewState(
                rollerBlindsControlAllUniformly = if (multipleRollerBlinds) {
                    // The uniform toggle only makes sense with two blinds, so a single-blind car
                    // gets no toggle.
                    getRollerBlindsAllUniformlyAdditionalControl()
                } else {
                    null
                },
                frontRollerBlindConfig =
                getBlindRollerConfig(
                    status.windows.sunroof.blindFront.map(),
                    { sunroofViewModel.sendRollerBlindCommand(CommandRequestIdentifier.FRONT_ROLLER_BLIND_OPEN, shouldControlRollerBlindsUniformly, SunroofViewModel.POSITION_ROLLER_BLINDS_OPEN, AvailableRollerBlinds.FRONT) },
                    { sunroofViewModel.sendRollerBlindCommand(CommandRequestIdentifier.FRONT_ROLLER_BLIND_CLOSE, shouldControlRollerBlindsUniformly, SunroofViewModel.POSITION_ROLLER_BLINDS_CLOSED, AvailableRollerBlinds.FRONT) }
                ),
                rearRollerBlindConfig =
                getBlindRollerConfig(
                    status.windows.sunroof.blindRear.map(),
                    { sunroofViewModel.sendRollerBlindCommand(CommandRequestIdentifier.REAR_ROLLER_BLIND_OPEN, shouldControlRollerBlindsUniformly, SunroofViewModel.POSITION_ROLLER_BLINDS_OPEN, AvailableRollerBlinds.REAR) },
                    { sunroofViewModel.sendRollerBlindCommand(CommandRequestIdentifier.REAR_ROLLER_BLIND_CLOSE, shouldControlRollerBlindsUniformly, SunroofViewModel.POSITION_ROLLER_BLINDS_CLOSED, AvailableRollerBlinds.REAR) }
                )
            )
        )

    /**
     * Example: front OPEN and rear CLOSED gives allOpen and allClosed both false, so the blinds
     * are not uniform. Front OPEN with no rear state gives [OPEN], which counts as uniform.
     */
    private fun checkUniformRollerBlinds(sunroof: Sunroof) {
        // Blinds with no mapped state are dropped, so with one blind or none the check passes
        // trivially (all on an empty list is true).
        val states = listOfNotNull(sunroof.blindFront.map(), sunroof.blindRear.map())
        val allOpen = states.all { it == SunroofRollerBlindState.OPEN }
        val allClosed = states.all { it == SunroofRollerBlindState.CLOSED }
        rollerBlindsInUniformPosition = allOpen || allClosed
    }

    /**
     * Builds one blind's picker, which offers only the opposite of its current state, and wires
     * that choice to the matching open or close callback.
     */
    private fun getBlindRollerConfig(
        rollerBlindState: SunroofRollerBlindState?,
        openCommand: () -> Unit,
        closeCommand: () -> Unit
    ): SunroofRollerBlindConfig? {
        // A blind with no state gets no config, so no picker is shown for it.
        rollerBlindState ?: return null

        // Any state other than OPEN, not just CLOSED, offers and sends the open action.
        val isOpen = rollerBlindState == SunroofRollerBlindState.OPEN
        return SunroofRollerBlindConfig(
            rollerBlindState = rollerBlindState,
            rollerBlindChangePopUpConfig = PickerDialogConfig(
                title = viewMapper.mapToRollerBlindIndividualAlertTitle(),
                buttonNegativeLabel = viewMapper.mapToRollerBlindIndividualAlertCancel(),
                buttonPositiveLabel = viewMapper.mapToRollerBlindIndividualAlertRun(),
                displayedValues = arrayOf(
                    if (isOpen) viewMapper.mapToRollerBlindDisplayNameClose() else viewMapper.mapToRollerBlindDisplayNameOpen()
                )
            ),
            onChangeSelected = {
                if (isOpen) closeCommand.invoke() else openCommand.invoke()
            },
            enabled = !shouldControlRollerBlindsUniformly
        )
    }

    /**
     * The toggle's checked state mirrors the stored preference. It is greyed out while the view
     * model reports a blocking state, so the mode cannot change during one.
     */
    private fun getRollerBlindsAllUniformlyAdditionalControl() = AdditionalControlConfig(
        value = viewMapper.mapToRollerblindsControlUniformly(),
        action = AdditionalControlConfig.Action.SimpleToggle(
            callback = ::onControlUniformlyClicked,
            isChecked = shouldControlRollerBlindsUniformly
        ),
        isDisabled = sunroofViewModel.blockingState != null,
        isLoading = false
    )

    /**
     * When the blinds already match, the switch applies at once. Otherwise the user must first
     * choose a common position, so that uniform control never starts from mismatched blinds.
     */
    private fun onControlUniformlyClicked(controlUniformly: Boolean) {
        if (rollerBlindsInUniformPosition) {
            updateUniformly(controlUniformly)
        } else {
            // The open and close choices first store the new preference and then send the shared
            // command. That order makes the command carry the new uniform flag. Cancel stores
            // nothing and only requests a status update, which rebuilds the toggle from the
            // unchanged preference.
            sunroofViewModel.commandQueue.send(
                Command.PopUp.Info(
                    title = viewMapper.mapToUniformAlertTitleText(),
                    text = viewMapper.mapToUniformAlertMessageText(),
                    neutralButtonList = listOf(
                        InfoAlertButton(
                            text = viewMapper.mapToUniformAlertOpenRollerBlinds(),
                            dialogButtonStyle = DialogButtonStyle.PRIMARY,
                            onDismiss = {
                                updateUniformly(controlUniformly)
                                onActionButtonSelected(rollerBlindOpenConfig)
                            }
                        ),
                        InfoAlertButton(
                            text = viewMapper.mapToUniformAlertCloseRollerBlinds(),
                            dialogButtonStyle = DialogButtonStyle.PRIMARY,
                            onDismiss = {
                                updateUniformly(controlUniformly)
                                onActionButtonSelected(rollerBlindCloseConfig)
                            }
                        ),
                        InfoAlertButton(
                            text = viewMapper.mapToUniformAlertCancel(),
                            dialogButtonStyle = DialogButtonStyle.SECONDARY,
                            onDismiss = {
                                sunroofViewModel.triggerVehicleStatusUpdate()
                            }
                        )
                    ),
                    buttonOrientation = DialogButtonOrientation.VERTICAL
                )
            )
        }
    }

    /**
     * Stores the preference, then triggers a status update so that onVehicleStatusUpdate and the
     * view builders re-read it. This refreshes the toggle, the picker enabled flags and the action
     * button state.
     */
    private fun updateUniformly(controlUniformly: Boolean) {
        sunroofPreferences.controlRollerBlindsUniformly = controlUniformly
        sunroofViewModel.triggerVehicleStatusUpdate()
    }

    //endregion
}
