/*
 * Shared view model for leaf page dialogs that turns each vehicle status update into a blocking
 * state and, unless a subclass opts out, into a status line. onVehicleStatusUpdate stores the
 * result of checkBlockingState in blockingState. It then builds a StatusLineConfig from that
 * state, with a title and an optional action, and posts it through statusLineConfig. Subclasses
 * adjust the check through ignitionActiveStates and shouldBlockOnIgnitionOn, or replace
 * checkBlockingState entirely. Starter battery problems take priority over an active ignition.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

abstract class BaseDialogViewModel(private val mbCarKit: MyCarProvider) : BaseViewModel(mbCarKit) {
    /**
     * Result of the latest check; it stays null before the first update and whenever no condition
     * blocks.
     */
    var blockingState: BlockingState? = null
    val statusLineConfig = MutableLiveData<List<StatusLineConfig?>>()

    /**
     * When true, blockingState is still updated on each status update, but the status line is left
     * untouched.
     */
    open val ignoreBlockingStateStatusLine = false

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        blockingState = checkBlockingState(status)

        // A null result leaves the current status line as it is, so a line shown for an earlier
        // blocking state is not hidden here.
        blockingState?.let {
            if (!ignoreBlockingStateStatusLine) {
                setupStatusLine(getBlockingStateStatusLineConfig(it))
            }
        }
    }

    protected fun getBlockingStateStatusLineConfig(blockingState: BlockingState) =
            StatusLineConfig(
                    textPrimary = getTitleForStatusLine(blockingState),
                    textSecondary = R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle,
                    action = getActionForStatusLine(blockingState)
            )

    fun setupStatusLine(config: StatusLineConfig) {
        setupStatusLine(listOf(config))
    }

    fun setupStatusLine(configList: List<StatusLineConfig>) {
        // Assigning value on LiveData must happen on the main thread; observers then receive the
        // whole list at once.
        statusLineConfig.value = configList
    }

    open fun hideStatusLine() {
        // Posts a one-element list holding null rather than an empty list.
        statusLineConfig.value = listOf(null)
    }

    open fun ignitionActiveStates(): List<IgnitionState> = DEFAULT_IGNITION_ACTIVE_STATES

    open fun shouldBlockOnIgnitionOn(): Boolean = true

    /**
     * The order of the when below decides priority: a RED battery wins over ORANGE, and either
     * battery state wins over an active ignition.
     */
    open fun checkBlockingState(status: VehicleStatus): BlockingState? {
        val starterBatteryIsCritical = status.mapToStarterBatteryState() == StarterBatteryState.RED
        val starterBatteryIsPartiallyDischarged = status.mapToStarterBatteryState() == StarterBatteryState.ORANGE
        // Convert the raw ignition attribute into a VehicleProperty
        val ignitionAttribute = status.engine.ignitionState
        // Only a valid attribute with a non-null value can count as active; missing or invalid
        // data becomes NoValue or Invalid, and neither ever blocks.
        val ignitionState: VehicleProperty<IgnitionState, NoUnit> = when {
            ignitionAttribute.isValid -> when {
                ignitionAttribute.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(ignitionAttribute.value!!)
                ignitionAttribute.value != null && ignitionAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(ignitionAttribute.value!!, ignitionAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            ignitionAttribute.isNoValue -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // With the default states, an ignition value of ON gives true, so IGNITION_ON results if
        // shouldBlockOnIgnitionOn returns true; any value outside the list gives false.
        val ignitionIsActive = ignitionState is VehicleProperty.ValidNoUnit && ignitionActiveStates().contains(ignitionState.value)
        return when {
            starterBatteryIsCritical -> BlockingState.STARTER_BATTERY_CRITICAL
            starterBatteryIsPartiallyDischarged -> BlockingState.STARTER_BATTERY_PARTIALLY_DISCHARGED
            ignitionIsActive && shouldBlockOnIgnitionOn() -> BlockingState.IGNITION_ON
            else -> null
        }
    }

    @StringRes
    private fun getTitleForStatusLine(message: BlockingState): Int {
        // This when has no else, so every BlockingState needs a branch here, and a new value will
        // not compile until one is added.
        return when (message) {
            BlockingState.STARTER_BATTERY_CRITICAL,
            BlockingState.STARTER_BATTERY_PARTIALLY_DISCHARGED ->
                R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title
            BlockingState.IGNITION_ON -> R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title
            BlockingState.CAR_UNLOCKED -> R.string.mycar_leafpage_general_statusline_blockingcondition_carunlocked_title
            BlockingState.DOOR_OPEN -> R.string.mystar_leafpage_general_statusline_blockingcondition_doors_open_title
            BlockingState.RANGE_ASSIST_ACTIVATED -> R.string.mystar_leafpage_general_statusline_blockingcondition_range_assist_active_title
            BlockingState.ENGINE_HOOD_OPEN -> R.string.mystar_leafpage_general_statusline_blockingcondition_enginehood_open_title
        }
    }

    private fun getActionForStatusLine(blockingState: BlockingState): StatusLineConfig.Action? {
        // IGNITION_ON, DOOR_OPEN and ENGINE_HOOD_OPEN fall through to else and get no action.
        return when (blockingState) {
            BlockingState.STARTER_BATTERY_CRITICAL -> getLowBatteryActionInfo()
            BlockingState.STARTER_BATTERY_PARTIALLY_DISCHARGED -> StatusLineConfig.Action.Info(
                    R.string.mycar_leafpage_general_infopopup_starterbattery_partially_discharged_title,
                    R.string.mycar_leafpage_general_infopopup_starterbattery_partially_discharged_text
            )
            BlockingState.RANGE_ASSIST_ACTIVATED -> StatusLineConfig.Action.Info(
                    R.string.mystar_leafpage_general_infopopup_error_instant_mode_title,
                    R.string.mystar_leafpage_general_infopopup_error_instant_mode_text
            )
            // Tapping this action sends the VehicleLock navigation command through the shared
            // command queue.
            BlockingState.CAR_UNLOCKED -> StatusLineConfig.Action.Next {
                commandQueue.send(Command.Navigation.LeafPage.VehicleLock())
            }
            else -> null
        }
    }

    private fun getLowBatteryActionInfo(): StatusLineConfig.Action.Info {
        // A missing selected car or missing fuel type is treated like a combustion car; any fuel
        // type not listed gets the high voltage battery text instead.
        val fuelType = mbCarKit.getSelectedCar()?.fuelType
        return when (fuelType) {
            null,
            FuelType.COMBUSTION,
            FuelType.GAS,
            FuelType.HYBRID -> StatusLineConfig.Action.Info(
                    R.string.mycar_leafpage_general_infopopup_starterbatterylow_title,
                    R.string.mycar_leafpage_general_infopopup_starterbatterylow_text
            )
            else -> StatusLineConfig.Action.Info(
                    R.string.mycar_leafpage_general_infopopup_starterbatterylow_title,
                    R.string.mycar_leafpage_general_infopopup_starterbatterylow_high_voltage_battery_text
            )
        }
    }

    companion object {
        /**
         * States counted as ignition on unless a subclass overrides ignitionActiveStates.
         */
        val DEFAULT_IGNITION_ACTIVE_STATES: List<IgnitionState> = listOf(IgnitionState.ACCESSORY, IgnitionState.ON, IgnitionState.START)
    }
}
