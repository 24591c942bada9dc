/*
 * Drives the auxiliary heating leaf page by turning each vehicle status into view state, a status
 * line and action-button state, and by sending start, stop and extend commands. The base view
 * model calls onVehicleStatusUpdate, which first stores the mapped auxHeatState. That field is
 * then read by the view-state build, by displayStatusLine, by the button selection and by
 * shouldBlockOnIgnitionOn. Button taps go through onActionButtonSelected, and the prolong action
 * on the status line calls sendExtendAuxHeatCommand.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxheatPrecondViewState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.BaseAuxheatPrecondViewModel
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.getLatestAuxHeatUpdateTime
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier

class AuxHeatViewModel(
    myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker,
    private val viewMapper: AuxHeatViewMapper
) : BaseAuxheatPrecondViewModel(myCarProvider, featureVisibilityChecker, viewMapper) {

    /**
     * This is unset until the first onVehicleStatusUpdate, so reading it earlier (for example
     * through shouldBlockOnIgnitionOn) throws UninitializedPropertyAccessException.
     */
    private lateinit var auxHeatState: AuxHeatState

    override fun getRelatedCommands(): List<CommandRequestIdentifier> = auxheatRelatedCommands

    /**
     * This config labelled "off" stands for the running state: it is selected while heating runs,
     * and tapping it sends the stop command.
     */
    val auxHeatOnConfig = ActionButtonConfig(R.string.mycar_leafpage_auxheat_actionbutton_off)
    /**
     * This config labelled "on" is selected while heating is not running, and tapping it sends the
     * start command.
     */
    val auxHeatOffConfig = ActionButtonConfig(R.string.mycar_leafpage_auxheat_actionbutton_on)

    override fun getActionBarConfig() = ActionBarConfig(
        items = listOf(
            auxHeatOffConfig, auxHeatOnConfig
        ), type = ButtonType.SINGLE_TAP
    )

    /**
     * Configs are matched by equality with the two fields, so any other config only reaches the
     * base handler.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        if (config == auxHeatOffConfig) {
            sendStartAuxHeatCommand()
        } else if (config == auxHeatOnConfig) {
            sendStopAuxHeatCommand()
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // This is assigned before the base call and before anything below reads it, so every later
        // step uses this status.
        auxHeatState = status.mapToAuxHeatState()
        super.onVehicleStatusUpdate(status)
        with(status) {
            viewState.value = AuxheatPrecondViewState(
                isRunning = auxHeatState.isRunning(),
                isLegalVisible = true,
                temperatureControlConfig = getTemperatureControlConfig(zev.temperature),
                departureTimeControlConfig = getAuxheatDepartureTimeControlConfig(this)
            )
            // The status line is only refreshed when no command is in flight and nothing blocks
            // the page, so it does not overwrite the command or blocking display.
            if (!isCommandRunning && blockingState == null) {
                displayStatusLine(this)
            }
        }

        // The selected button mirrors the running state, so a single tap always offers the
        // opposite action.
        setSelectedActionButtonConfig(if (auxHeatState.isRunning()) auxHeatOnConfig else auxHeatOffConfig)

        // The buttons are disabled when the state is invalid or a warning blocks remote use; this
        // method itself never sets them back to enabled.
        if (AuxHeatStatus.INVALID == auxHeatState.status || auxHeatState.isBlockingWarning()) {
            setActionButtonState(State.DISABLED)
        }
    }

    private fun sendStartAuxHeatCommand() = sendCommand(VehicleCommand.AuxHeatStart::class.java)

    private fun sendStopAuxHeatCommand() = sendCommand(VehicleCommand.AuxHeatStop::class.java)

    /**
     * Extending reuses the start command with its own request identifier, so its progress can be
     * told apart from a plain start.
     */
    fun sendExtendAuxHeatCommand() =
        sendCommand(VehicleCommand.AuxHeatStart::class.java, CommandRequestIdentifier.AUX_HEAT_EXTEND)

    private fun displayStatusLine(status: VehicleStatus) {
        val date = status.getLatestAuxHeatUpdateTime()
        val statusConfig = with(auxHeatState) {
            when (this.status) {
                AuxHeatStatus.INVALID -> {
                    hideStatusLine()
                    // This return leaves displayStatusLine entirely, so setupStatusLine is skipped
                    // and the line stays hidden.
                    return
                }
                AuxHeatStatus.NO_VALUE -> StatusLineConfig(
                    textPrimary = getStatusLineText(AuxHeatStatus.NO_VALUE),
                    textSecondary = viewMapper.lastUpdated(date),
                    isWarning = true
                )
                else -> {
                    when {
                        // A warning is shown only when ventilation is not running; while
                        // ventilating, the normal status text wins.
                        isWarning() && !isVentilating() -> {
                            val errorText = getErrorText(warning)
                            StatusLineConfig(
                                textPrimary = errorText,
                                textSecondary = if (isBlockingWarning()) {
                                    // Blocking warnings replace the timestamp with a note that
                                    // remote operation is not active.
                                    viewMapper.statusInformationRemoteNotActive()
                                } else {
                                    viewMapper.lastUpdated(date)
                                },
                                isWarning = true
                            )
                        }
                        else -> {
                            val statusLineText = getStatusLineText(this.status)
                            val statusLineTimestamp = when {
                                // Remaining time is shown only for a positive runtime; for
                                // example, a runtime of 0 falls back to the last-update time.
                                canExtendAuxHeat() -> (if (runtime > 0) viewMapper.timeRemainingValid(runtime) else viewMapper.lastUpdated(date))
                                else -> viewMapper.lastUpdated(date)
                            }

                            // The prolong action is offered only when the heating can be extended
                            // and the ignition is off.
                            val additionalControlConfig = if (canExtendAuxHeat() && !ignitionStateIsOn) {
                                StatusLineConfig.Action.Prolong { sendExtendAuxHeatCommand() }
                            } else {
                                null
                            }

                            StatusLineConfig(
                                textPrimary = statusLineText,
                                textSecondary = statusLineTimestamp,
                                action = additionalControlConfig)
                        }
                    }
                }
            }
        }

        setupStatusLine(statusConfig)
    }

    private fun getStatusLineText(auxHeatStatus: AuxHeatStatus) = with(viewMapper) {
        when (auxHeatStatus) {
            AuxHeatStatus.NO_VALUE -> statusInformationNoValue()
            AuxHeatStatus.INACTIVE -> statusInformationInactive()
            AuxHeatStatus.ACTIVE -> statusInformationActive()
            AuxHeatStatus.HEATING_NORMAL -> statusInformationHeatingNormal()
            AuxHeatStatus.HEATING_POST -> statusInformationHeatingPost()
            AuxHeatStatus.HEATING_AUTO -> statusInformationHeatingAuto()
            AuxHeatStatus.HEATING_MANUAL -> statusInformationHeatingManual()
            AuxHeatStatus.VENTILATION_NORMAL -> statusInformationVentilationNormal()
            AuxHeatStatus.VENTILATION_POST -> statusInformationVentilationPost()
            AuxHeatStatus.INVALID -> valueEmpty()
        }
    }

    /**
     * The page blocks on ignition-on only when heating is not running, so a running heater stays
     * controllable.
     */
    override fun shouldBlockOnIgnitionOn() = !auxHeatState.isRunning()
}
