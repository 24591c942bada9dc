/*
 * Backs a climate screen that shows cabin temperatures per zone and preconditioning states per
 * seat, and sends the user's edits to the vehicle as commands. Each vehicle status update with UI
 * updates allowed rebuilds the view state. It stores copies of the zone and seat configs as
 * baselines and derives the entire-vehicle and driver-seat switch states. User edits change the
 * configs inside the current view state in place and then re-post it; save enablement compares
 * those edits with the baselines. Saving turns the differences into up to two commands sent
 * together, and cancel rebuilds everything from the last cached status.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameterName
import com.ixtatia.mbcarkit.business.model.vehicle.HandDrive
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.TemperaturePoint
import com.ixtatia.mbcarkit.business.model.vehicle.TemperatureZone
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTemperature
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.isChecked
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.temperature.extension.getTemperatureSeatRow
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.isOn
import com.ixtatia.mycar.shared.extension.step
import com.ixtatia.mycar.shared.extension.toBoolean
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

/**
 * View model that should be used to display temperatures.
 */
class TemperatureViewModel(
    private val viewMapper: TemperatureViewMapper,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider) {

    val topViewState = TopViewLiveData(getVehicleNumber(), true)

    /**
     * Last status received. It is read by isNtg7 and by cancel, so both throw until
     * onVehicleStatusUpdate has run once.
     */
    private lateinit var cachedStatus: VehicleStatus
    private lateinit var cachedZoneMap: Map<TemperatureZone, TemperatureZoneConfig>
    /**
     * Copies of the seat configs from the latest status. They serve as the baseline for restoring
     * seats and for the NTG7 seat change check, and the map is empty when the seat settings
     * service is not activated.
     */
    private lateinit var cachedInitialSeatMap: Map<TemperatureViewState.Seat, TemperatureSeatConfig>
    /**
     * Per-seat states edited on the NTG7 path and read on save. Its config objects are changed in
     * place by updateSeatStateNtg7, so they must stay separate from the baseline copies.
     */
    private var cachedSeatMap: Map<TemperatureViewState.Seat, TemperatureSeatConfig> = mapOf()
    /**
     * Baseline for the driver-only switch, recomputed on every status update and compared by
     * hasSeatsChangedLegacy.
     */
    private var cachedInitialStateOfDriverSeatSwitch = false
    /**
     * Baseline for the entire-vehicle switch. It stays null until the first status that updates
     * the UI, after which only a successful temperature command moves it.
     */
    private var cachedInitialStateOfEntireVehicleSwitch: Boolean? = null
    /**
     * Latest value the user chose for the entire-vehicle switch; it becomes the baseline when the
     * temperature command succeeds.
     */
    private var newStateOfEntireVehicleSwitch: Boolean = false
    private var cachedInitialIsSeatConfigEnabled = false

    /**
     * Emits true while a command runs or the vehicle reports a blocking state. Each source
     * recomputes the OR using the other source's current value.
     */
    private val mediatorLiveData = MediatorLiveData<Boolean>()
    private val hasBlockingStateMutableLiveData = MutableLiveData(false)

    private var valueMin = MIN_TEMPERATURE_VALUE ///< the minimum temperature to be shown
    private var valueMax = MAX_TEMPERATURE_VALUE ///< the maximum temperature to be shown
    /**
     * Spacing between picker values; init replaces it with the capability's step when one is
     * offered.
     */
    private var valueStepper = DEFAULT_STEP_STEPPER

    private lateinit var temperatureValues: List<Double> ///< the temperatures to be displayed in the diff view
    private lateinit var displayedValues: Array<String> ///< the values to be displayed in the diff view

    /**
     * True unless the selected car reports right-hand drive, so a missing car or an unknown hand
     * drive counts as left-hand drive.
     */
    private val isDriverSeatOnLeftSide: Boolean = myCarProvider.selectedCar?.handDrive != HandDrive.RIGHT

    private val mutableViewState = MutableLiveData<TemperatureViewState>()

    /**
     * Runs after the fields above are initialized, so the capability's range and step overwrite
     * the defaults. When the command or its temperature parameter is absent, the range stays 17 to
     * 28 with step 1.
     */
    init {
        val temperatureConfigureCommand = CommandCapabilitiesProvider.getCommand(CommandName.TEMPERATURE_CONFIGURE)
        temperatureConfigureCommand?.let { command ->
            command.parameters.firstOrNull { it.name == CommandParameterName.TEMPERATURE_POINTS_TEMPERATURE }?.let { parameterTemperature ->
                valueMin = parameterTemperature.minValue
                valueMax = parameterTemperature.maxValue
                valueStepper = parameterTemperature.steps
            }
        }

        // Each source feeds the same OR, so whichever changes last still sees the other flag's
        // current value.
        mediatorLiveData.addSource(isCommandRunningLiveData) {
            mediatorLiveData.value = it || hasBlockingStateMutableLiveData.value == true
        }
        mediatorLiveData.addSource(hasBlockingStateMutableLiveData) {
            mediatorLiveData.value = it || isCommandRunningLiveData.value == true
        }
    }

    fun getHasBlockingStateLiveData(): LiveData<Boolean> = mediatorLiveData

    val viewState: LiveData<TemperatureViewState> get() = mutableViewState

    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        // A successful temperature command makes the chosen entire-vehicle switch state the new
        // baseline, so hasZonesChanged stops counting the switch as an edit.
        if (CommandRequestIdentifier.TEMPERATURE_CONFIGURE == commandIdentifier) {
            cachedInitialStateOfEntireVehicleSwitch = newStateOfEntireVehicleSwitch
        }
        super.onCommandSuccess(commandIdentifier, isLastCommand)
    }

    /**
     * Posts the blocking flag on every update, but rebuilds the view state only when
     * shouldUpdateUi allows it, which discards any pending zone edits.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        cachedStatus = status
        if (blockingState == null) {
            hideStatusLine()

            // postValue reaches observers asynchronously on the main thread, whereas the view
            // state below is set synchronously with value.
            hasBlockingStateMutableLiveData.postValue(false)
        } else {
            hasBlockingStateMutableLiveData.postValue(true)
        }

        if (shouldUpdateUi) {

            // The value list must exist before the zone map is built, because mapToZoneConfig
            // looks up indices in it and every picker config reuses displayedValues.
            temperatureValues = generateTemperatureValues()
            displayedValues = generateDisplayedValues(temperatureValues)

            val generatedZoneMap = generateZoneMap(status.zev.temperature)
            val generatedSeatMap = if (isSeatConfigEnabled()) {
                generateSeatMap(status.zev)
            } else {
                mapOf()
            }
            // Copies each config so that later in-place valueIndex edits on the view state leave
            // this baseline unchanged.
            cachedZoneMap = generatedZoneMap.mapValues { it.value.copy() }
            cachedInitialSeatMap = getCachedSeatMap(generatedSeatMap)
            cachedInitialIsSeatConfigEnabled = isSeatConfigEnabled()
            cachedInitialStateOfDriverSeatSwitch = getInitialStateOfDriverSeatSwitch(status.zev)
            // Filled only while empty. NTG7 seat edits stored here therefore survive later status
            // updates, and cancel resets them from the last status.
            if (cachedSeatMap.isEmpty()) {
                cachedSeatMap = getCachedSeatMap(generateSeatMap(status.zev))
            }
            // Computed only once. Later status updates keep the user's baseline, and
            // onCommandSuccess alone moves it forward.
            if (cachedInitialStateOfEntireVehicleSwitch == null) {
                cachedInitialStateOfEntireVehicleSwitch = getInitialStateOfAllSeats(generatedZoneMap.values)
                newStateOfEntireVehicleSwitch = cachedInitialStateOfEntireVehicleSwitch ?: false
            }
            // Fresh mutable maps whose values are the same config objects as the generated maps.
            // Later edits touch these objects, not the baseline copies.
            val zones = generatedZoneMap.toMutableMap()
            val seats = generatedSeatMap.toMutableMap()

            val entireVehicleSwitchState = getAdditionalControlConfig(SeatsSwitch.ALL_ZONES, cachedInitialStateOfEntireVehicleSwitch)
            val driverSeatSwitchState = getAdditionalControlConfig(SeatsSwitch.DRIVERS_SEAT, cachedInitialStateOfDriverSeatSwitch)
            // Keeps the selected tab across status updates and starts on ZONE when there is no
            // view state yet.
            val tab = mutableViewState.value?.tab ?: TemperatureViewState.Tab.ZONE
            val importantInfoText = getImportantInfoText(tab)
            mutableViewState.value = TemperatureViewState(
                zoneConfigs = zones,
                seatConfigs = seats,
                temperatureValues = temperatureValues,
                entireVehicleControlConfig = entireVehicleSwitchState,
                driverSeatControlConfig = driverSeatSwitchState,
                isSeatConfigEnabled = cachedInitialIsSeatConfigEnabled,
                tab = tab,
                importantInfoText = importantInfoText
            )
        }
    }

    private fun getImportantInfoText(tab: TemperatureViewState.Tab): String {
        return when (tab) {
            // The zone text for configurable zones is used only when the temperature command is
            // offered and the remote temperature settings are not disabled.
            TemperatureViewState.Tab.ZONE -> if (isTemperatureConfigureCapable() && !shouldDisableUiForNtg7()) {
                viewMapper.mapToImportantInfoZone()
            } else {
                viewMapper.mapToImportantInfoNotConfigurable()
            }
            // isNtg7 reads cachedStatus, so this branch needs a prior status update.
            TemperatureViewState.Tab.SEAT -> if (isNtg7()) {
                viewMapper.mapToImportantInfoSeatNtg7()
            } else {
                viewMapper.mapToImportantInfoSeatLegacy()
            }
            else -> viewMapper.mapToImportantInfoZone()
        }
    }

    /**
     * Only ON and START ignition states count as active for this screen.
     */
    override fun ignitionActiveStates(): List<IgnitionState> = listOf(IgnitionState.ON, IgnitionState.START)

    /**
     * Create a list containing all Double values of the temperature range.
     * Add a 0 to the start and a 30 to the end.
     *
     * Example 0, 17, 18, ..., 27, 28, 30
     */
    private fun generateTemperatureValues(): List<Double> {
        // With the defaults, 17.0 to 28.0 stepped by 1.0 gives twelve values. After the two
        // insertions the list has fourteen, with 0.0 at index 0 and 30.0 at index 13, the two ends
        // that the row logic treats as ON/OFF values.
        val temperatureValues = (valueMin..valueMax).step(valueStepper).toMutableList()
        temperatureValues.add(0, 0.0)
        temperatureValues.add(temperatureValues.size, 30.0)
        return temperatureValues
    }

    /**
     * Return an array containing all the displayed values of the temperature picker.
     */
    private fun generateDisplayedValues(temperatureValues: List<Double>): Array<String> = Array(temperatureValues.size) {
        // Keeps the same index order as temperatureValues, so an index picked in the dialog
        // selects the matching temperature directly.
        viewMapper.formatTemperatureValue(temperatureValues[it])
    }

    /**
     * For each zone, create mapping [TemperatureZone] to [TemperatureZoneConfig].
     */
    private fun generateZoneMap(temperature: ZevTemperature): Map<TemperatureZone, TemperatureZoneConfig> =
        listOfNotNull(
            mapToZoneConfig(TemperatureZone.FRONT_CENTER, temperature.frontCenter),
            mapToZoneConfig(TemperatureZone.FRONT_LEFT, temperature.frontLeft),
            mapToZoneConfig(TemperatureZone.FRONT_RIGHT, temperature.frontRight),
            mapToZoneConfig(TemperatureZone.REAR_CENTER, temperature.rearCenter),
            mapToZoneConfig(TemperatureZone.REAR_LEFT, temperature.rearLeft),
            mapToZoneConfig(TemperatureZone.REAR_RIGHT, temperature.rearRight),
            mapToZoneConfig(TemperatureZone.REAR_2_CENTER, temperature.rearCenter2)
        ).toMap()

    /**
     * listOfNotNull drops seats whose attribute is neither valid nor without a value, so the map
     * may hold fewer than four seats.
     */
    private fun generateSeatMap(zev: Zev): Map<TemperatureViewState.Seat, TemperatureSeatConfig> = listOfNotNull(
        mapToSeatConfig(TemperatureViewState.Seat.FRONT_LEFT, zev.precondSeatFrontLeft),
        mapToSeatConfig(TemperatureViewState.Seat.FRONT_RIGHT, zev.precondSeatFrontRight),
        mapToSeatConfig(TemperatureViewState.Seat.REAR_LEFT, zev.precondSeatRearLeft),
        mapToSeatConfig(TemperatureViewState.Seat.REAR_RIGHT, zev.precondSeatRearRight)
    ).toMap()

    /**
     * Copies each seat config so that in-place edits of onOffState on one map do not leak into the
     * other.
     */
    private fun getCachedSeatMap(seatMap: Map<TemperatureViewState.Seat, TemperatureSeatConfig>): Map<TemperatureViewState.Seat, TemperatureSeatConfig> =
        seatMap.mapValues { it.value.copy() }

    /**
     * The driver seat switch is enabled only if driver front seat is already on,
     * its sibling is off and all rear seats are off aswell.
     */
    private fun getInitialStateOfDriverSeatSwitch(zev: Zev): Boolean =
        (
            (isDriverSeatOnLeftSide && zev.precondSeatFrontLeft.isOn() && !zev.precondSeatFrontRight.isOn()) ||
                (!isDriverSeatOnLeftSide && !zev.precondSeatFrontLeft.isOn() && zev.precondSeatFrontRight.isOn())
            ) &&
            !zev.precondSeatRearLeft.isOn() &&
            !zev.precondSeatRearRight.isOn()

    /**
     * The entire vehicle switch is enabled only if
     * all existing values in the [TemperatureViewState.zoneConfigs] map have the same [TemperatureZoneConfig.valueIndex].
     */
    private fun getInitialStateOfAllSeats(validZones: Collection<TemperatureZoneConfig>): Boolean {
        // HashSet.add returns true only for the first occurrence, so the filter keeps one zone per
        // distinct valueIndex, with null counted as a value. For indices 3, 3 and 5 the list has
        // two entries and the result is false; an empty zone map also gives false.
        val set = HashSet<Int?>()
        val list = validZones.filter { set.add(it.valueIndex) }
        return list.size == 1
    }

    /**
     * The driver-seat switch is omitted when the seat settings service is not activated, while the
     * all-zones switch is always built. A null state shows as unchecked, and the toggle calls back
     * onSwitchChangedCallback with the same switch.
     */
    private fun getAdditionalControlConfig(switch: SeatsSwitch, isChecked: Boolean?): AdditionalControlConfig? {
        if (switch == SeatsSwitch.DRIVERS_SEAT && !isSeatConfigEnabled()) return null

        val labelText = if (switch == SeatsSwitch.ALL_ZONES) viewMapper.mapToAllSeatsLabel() else viewMapper.mapToDriverSeatLabel()
        val checked = isChecked ?: false
        return AdditionalControlConfig(labelText, action = AdditionalControlConfig.Action.Toggle({ onSwitchChangedCallback(switch) }, checked))
    }

    private fun isSeatConfigEnabled(): Boolean = ServiceIdChecker.isTemperatureSettingsWithSeatActivated()

    /**
     * Called by the toggles built in getAdditionalControlConfig. Each branch flips the displayed
     * switch, applies its side effect, re-posts a copied view state and recomputes save
     * enablement.
     */
    fun onSwitchChangedCallback(switch: SeatsSwitch) {
        when (switch) {
            SeatsSwitch.ALL_ZONES -> {
                newStateOfEntireVehicleSwitch = !mutableViewState.value?.entireVehicleControlConfig.isChecked()
                // Only switching on changes zones: every zone takes the driver zone's index.
                // Switching off leaves the current values as they are.
                if (newStateOfEntireVehicleSwitch) {
                    updateTemperatureForEntireVehicle(getTemperatureValueIndexOfDriversSeat())
                }
                mutableViewState.value = mutableViewState.value?.copy(entireVehicleControlConfig = getAdditionalControlConfig(SeatsSwitch.ALL_ZONES, newStateOfEntireVehicleSwitch))
                setSaveButtonEnabled(canBeSaved())
            }
            SeatsSwitch.DRIVERS_SEAT -> {
                val newState = !mutableViewState.value?.driverSeatControlConfig.isChecked()

                // Seats are rewritten before the switch copy is posted, so the posted state holds
                // both changes.
                updateSeatsPreconditioningState(newState)

                mutableViewState.value = mutableViewState.value?.copy(driverSeatControlConfig = getAdditionalControlConfig(SeatsSwitch.DRIVERS_SEAT, newState))
                setSaveButtonEnabled(canBeSaved())
            }
        }
    }

    /**
     * If the entire vehicle switch is on, the same value is set for all zones.
     */
    fun updateTemperature(zone: TemperatureZone, valueIndex: Int) {
        // The entire-vehicle switch takes precedence, then the per-row rule for the listed vehicle
        // classes, and otherwise only the given zone changes.
        if (mutableViewState.value?.entireVehicleControlConfig.isChecked()) {
            updateTemperatureForEntireVehicle(valueIndex)
            // Specific case for vehicle classes 222 and 223
        } else if (shouldCheckForWholeSeatRowChanges()) {
            updateTemperatureForWholeSeatRow(zone, valueIndex)
        } else {
            updateTemperatureForOneZone(zone, valueIndex)
        }
    }

    /**
     * Sets the temperature for the zones in the same seat row as [zone].
     * ON/OFF values are set for the whole row, other values only for [zone].
     */
    private fun updateTemperatureForWholeSeatRow(zone: TemperatureZone, valueIndex: Int) {
        mutableViewState.value?.apply {
            // Includes the given zone itself and every other zone whose getTemperatureSeatRow
            // matches it.
            val rowTemperatures = zoneConfigs.filter { it.key.getTemperatureSeatRow() == zone.getTemperatureSeatRow() }

            // A null index yields a null temperature, which never counts as an ON/OFF value.
            val shouldSetOnOffValue = (getTemperatureValue(valueIndex) == 0.0 || getTemperatureValue(valueIndex) == 30.0)
            rowTemperatures.forEach {

                // Example: in a row where the left zone holds 22.0 and the right zone holds 0.0,
                // picking index 13 (30.0) on the left sets both zones to 13. Picking 20.0 on the
                // left afterwards moves the right zone from 30.0 to the index of valueMax.
                if (shouldSetOnOffValue) {
                    // On Off value is to be set: all neighbors are to be set to the same value
                    it.value.valueIndex = valueIndex
                    return@forEach
                }

                if (it.key == zone) {
                    // the non ON/OFF value is to be set: normally set it
                    it.value.valueIndex = valueIndex
                    return@forEach
                }

                // Neighbours are to set max or min if they are currently set to ON/OFF
                when (getTemperatureValue(it.value.valueIndex)) {
                    0.0 -> it.value.valueIndex = findValueIndex(valueMin)
                    30.0 -> it.value.valueIndex = findValueIndex(valueMax)
                    else -> {
                        // normal change we dont want change neighbour
                    }
                }
            }
        }
        // Edits were made inside the current object, so assigning it back is what notifies
        // observers.
        mutableViewState.value = mutableViewState.value
        setSaveButtonEnabled(canBeSaved())
    }

    /**
     * Each zone goes through updateTemperatureForOneZone, which re-posts and recomputes save
     * enablement per zone. A null index clears every zone's value.
     */
    private fun updateTemperatureForEntireVehicle(valueIndex: Int?) {
        mutableViewState.value?.let { viewState ->
            viewState.zoneConfigs.forEach {
                updateTemperatureForOneZone(it.key, valueIndex)
            }
        }
    }

    private fun updateTemperatureForOneZone(temperatureZone: TemperatureZone, index: Int?) {
        mutableViewState.value?.let {
            // A zone missing from the map is ignored, but the state is still re-posted.
            it.zoneConfigs[temperatureZone]?.valueIndex = index
        }
        mutableViewState.value = mutableViewState.value
        setSaveButtonEnabled(canBeSaved())
    }

    private fun updateSeatsPreconditioningState(newState: Boolean) {
        // Returning to the baseline restores the seats from the status. Otherwise, true means only
        // the driver's front seat is on and false means every seat is on.
        if (newState == cachedInitialStateOfDriverSeatSwitch) {
            updateSeatsToInitialState()
        } else {
            when (newState) {
                true -> updateSeatsDriverOnlyOn()
                false -> updateSeatsAllOn()
            }
        }
    }

    private fun updateSeatsToInitialState() {
        mutableViewState.value?.let {
            // Copies again so that later edits of the view state never alter the baseline map.
            cachedInitialSeatMap.forEach { entry ->
                it.seatConfigs[entry.key] = entry.value.copy()
            }
        }
        mutableViewState.value = mutableViewState.value
    }

    private fun updateSeatsDriverOnlyOn() {
        mutableViewState.value?.let {
            // Only seats already present are replaced, and each seat gets a new config. On a
            // left-hand-drive car, FRONT_LEFT becomes ON and all others OFF.
            it.seatConfigs.forEach { entry ->
                it.seatConfigs[entry.key] = TemperatureSeatConfig(
                    mapLabelForSeat(entry.key),
                    when (entry.key) {
                        TemperatureViewState.Seat.FRONT_LEFT -> if (isDriverSeatOnLeftSide) OnOffState.ON else OnOffState.OFF
                        TemperatureViewState.Seat.FRONT_RIGHT -> if (!isDriverSeatOnLeftSide) OnOffState.ON else OnOffState.OFF
                        else -> OnOffState.OFF
                    }
                )
            }
        }
        mutableViewState.value = mutableViewState.value
    }

    private fun updateSeatsAllOn() {
        // Replaces every present seat with a new config set to ON, keeping the seat's label.
        mutableViewState.value?.let {
            it.seatConfigs.forEach { entry ->
                it.seatConfigs[entry.key] = TemperatureSeatConfig(
                    mapLabelForSeat(entry.key),
                    OnOffState.ON
                )
            }
        }
        mutableViewState.value = mutableViewState.value
    }

    // Only valid temperatures with a unit and temperatures without a value get a zone config
    private fun mapToZoneConfig(zone: TemperatureZone, temperature: VehicleAttribute<Double, TemperatureUnit>): Pair<TemperatureZone, TemperatureZoneConfig>? {
        val temperatureValue = temperature.value
        val temperatureUnit = temperature.unit
        return when {
            temperature.isValid() && temperatureValue != null && temperatureUnit != null -> {
                val label = mapLabelForZone(zone)
                // Exact Double match. A reported value not on the picker grid, such as 21.5 with
                // step 1.0, gives a null valueIndex, the same as a zone without a value.
                val valueIndex = findValueIndex(VehicleProperty.ValidWithUnit(temperatureValue, temperatureUnit))
                val dialogConfig = getPickerDialogConfigForZone(zone)
                zone to TemperatureZoneConfig(label, valueIndex, dialogConfig, dialogOnSaveCallback)
            }
            !temperature.isValid() && temperature.isNoValue() -> {
                val label = mapLabelForZone(zone)
                val dialogConfig = getPickerDialogConfigForZone(zone)
                zone to TemperatureZoneConfig(label, null, dialogConfig, dialogOnSaveCallback)
            }
            else -> null
        }
    }

    /**
     * Saving in a zone picker goes through updateTemperature, so dialog edits follow the same
     * switch and seat row rules.
     */
    private val dialogOnSaveCallback = { zone: TemperatureZone, valueIndex: Int -> updateTemperature(zone, valueIndex) }

    /**
     * FRONT_CENTER shares the FRONT_LEFT label, and left and right swap with the hand drive; zones
     * not listed get an empty label.
     */
    private fun mapLabelForZone(zone: TemperatureZone) = when (zone) {
        TemperatureZone.FRONT_LEFT, TemperatureZone.FRONT_CENTER -> when (isDriverSeatOnLeftSide) {
            true -> viewMapper.positionDriver()
            false -> viewMapper.positionPassenger()
        }
        TemperatureZone.FRONT_RIGHT -> when (isDriverSeatOnLeftSide) {
            true -> viewMapper.positionPassenger()
            false -> viewMapper.positionDriver()
        }
        TemperatureZone.REAR_LEFT, TemperatureZone.REAR_RIGHT, TemperatureZone.REAR_CENTER -> viewMapper.position2NdRow()

        TemperatureZone.REAR_2_LEFT, TemperatureZone.REAR_2_RIGHT, TemperatureZone.REAR_2_CENTER -> viewMapper.position3RdRow()
        else -> ""
    }

    /**
     * Covers all four seats without an else and has no third row.
     */
    private fun mapLabelForSeat(seat: TemperatureViewState.Seat) = when (seat) {
        TemperatureViewState.Seat.FRONT_LEFT -> when (isDriverSeatOnLeftSide) {
            true -> viewMapper.positionDriver()
            false -> viewMapper.positionPassenger()
        }
        TemperatureViewState.Seat.FRONT_RIGHT -> when (isDriverSeatOnLeftSide) {
            true -> viewMapper.positionPassenger()
            false -> viewMapper.positionDriver()
        }
        TemperatureViewState.Seat.REAR_LEFT, TemperatureViewState.Seat.REAR_RIGHT -> viewMapper.position2NdRow()
    }

    /**
     * Both overloads match exactly and map indexOf's -1 to null.
     */
    private fun findValueIndex(temperatureProperty: VehicleProperty.ValidWithUnit<Double, TemperatureUnit>): Int? = temperatureValues.indexOf(temperatureProperty.value).takeIf { it != -1 }

    private fun findValueIndex(value: Double): Int? = temperatureValues.indexOf(value).takeIf { it != -1 }

    /**
     * Null for a null index or an index outside the list.
     */
    private fun getTemperatureValue(valueIndex: Int?) = valueIndex?.let { index -> temperatureValues.getOrNull(index) }

    // Only valid states and states without a value get a seat config
    private fun mapToSeatConfig(seat: TemperatureViewState.Seat, precond: VehicleAttribute<OnOffState, NoUnit>): Pair<TemperatureViewState.Seat, TemperatureSeatConfig>? {
        val precondValue = precond.value
        return when {
            precond.isValid() && precondValue != null -> {
                val label = mapLabelForSeat(seat)
                seat to TemperatureSeatConfig(label, precondValue)
            }
            !precond.isValid() && precond.isNoValue() -> {
                val label = mapLabelForSeat(seat)
                // A seat without a value is still shown, with its state as UNKNOWN.
                seat to TemperatureSeatConfig(label, OnOffState.UNKNOWN)
            }
            else -> null
        }
    }

    /**
     * Only the title and icon depend on the zone; all pickers share displayedValues.
     */
    private fun getPickerDialogConfigForZone(zone: TemperatureZone): PickerDialogConfig {
        val dialogTitle = when (isDriversSeat(zone)) {
            true -> viewMapper.mapToDialogTitleDriver()
            false -> viewMapper.mapToDialogTitleNonDriver()
        }
        val dialogCancelButtonLabel = viewMapper.mapToDialogCancelButton()
        val dialogSaveButtonLabel = viewMapper.mapToDialogSaveButton()
        val dialogTitleIconResId = if (isDriversSeat(zone)) viewMapper.mapToDialogTitleIconDriver() else viewMapper.mapToDialogTitleIconNonDriver()
        return PickerDialogConfig(dialogTitle, dialogCancelButtonLabel, dialogSaveButtonLabel, dialogTitleIconResId, displayedValues)
    }

    /**
     * FRONT_CENTER counts as the driver's zone on either hand drive.
     */
    fun isDriversSeat(zone: TemperatureZone) = (isDriverSeatOnLeftSide && zone == TemperatureZone.FRONT_LEFT) ||
        (!isDriverSeatOnLeftSide && zone == TemperatureZone.FRONT_RIGHT) || zone == TemperatureZone.FRONT_CENTER

    /**
     * The entire vehicle switch sets a value equal to the driver seat value.
     */
    private fun getTemperatureValueIndexOfDriversSeat(): Int? {
        // Prefers FRONT_CENTER when it holds a value; otherwise takes the front zone on the
        // driver's side, which may also return null.
        val driversSeatZoneId = if (getTemperatureValueIndexForZone(TemperatureZone.FRONT_CENTER) != null) {
            TemperatureZone.FRONT_CENTER
        } else {
            if (isDriverSeatOnLeftSide) TemperatureZone.FRONT_LEFT else TemperatureZone.FRONT_RIGHT
        }

        return getTemperatureValueIndexForZone(driversSeatZoneId)
    }

    private fun getTemperatureValueIndexForZone(zone: TemperatureZone): Int? = mutableViewState.value?.zoneConfigs?.get(zone)?.valueIndex

    /**
     * Zones or seats have changed and there is no blocking state.
     */
    private fun canBeSaved(): Boolean {
        // Any zone, switch or seat difference from the baselines enables saving, but only while no
        // blocking state is present.
        val hasLegacySeatChanged = hasZonesChanged() || hasSeatsChanged()
        return hasLegacySeatChanged && blockingState == null
    }

    /**
     * Relies on equality of the baseline copies with the current configs, plus the entire-vehicle
     * switch against its baseline, so toggling that switch alone counts as a zone change.
     */
    private fun hasZonesChanged(): Boolean = cachedZoneMap != mutableViewState.value?.zoneConfigs ||
        cachedInitialStateOfEntireVehicleSwitch != mutableViewState.value?.entireVehicleControlConfig.isChecked()

    private fun hasSeatsChanged(): Boolean {
        // The NTG7 path compares seat maps, while the legacy path only compares the driver-only
        // switch.
        return if (isNtg7()) hasSeatsChangedNtg7() else hasSeatsChangedLegacy()
    }

    private fun hasSeatsChangedLegacy(): Boolean {
        val currentDriverOnlySwitchState = mutableViewState.value?.driverSeatControlConfig.isChecked()
        return cachedInitialStateOfDriverSeatSwitch != currentDriverOnlySwitchState
    }

    private fun hasSeatsChangedNtg7(): Boolean {
        // cachedSeatMap changes only through updateSeatStateNtg7, while the baseline is
        // regenerated on every UI update.
        return cachedInitialSeatMap != cachedSeatMap
    }

    // On vehicle classes 222 and 223 the temperature is set per seat row.
    private fun shouldCheckForWholeSeatRowChanges(): Boolean {
        // Vehicle classes are matched by these exact strings.
        return (vehicleInfoChecker.isVehicleOfClass("222") || vehicleInfoChecker.isVehicleOfClass("223"))
    }

    /**
     * Updates the stored seat only if it is present, and always replaces the displayed seat config
     * with a freshly labelled one.
     */
    fun updateSeatStateNtg7(seat: TemperatureViewState.Seat, enabled: Boolean) {
        val state = if (enabled) OnOffState.ON else OnOffState.OFF
        cachedSeatMap[seat]?.let { it.onOffState = state }
        mutableViewState.value?.let {
            it.seatConfigs[seat] = TemperatureSeatConfig(mapLabelForSeat(seat), state)
        }
        mutableViewState.value = mutableViewState.value
        setSaveButtonEnabled(canBeSaved())
    }

    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        // Rebuilds the view state from the last vehicle status, which discards zone edits; seat
        // and entire-vehicle switch edits are dropped first. Requires at least one status update,
        // because cachedStatus is lateinit.
        cachedSeatMap = getCachedSeatMap(generateSeatMap(cachedStatus.zev))
        newStateOfEntireVehicleSwitch = cachedInitialStateOfEntireVehicleSwitch ?: false
        onVehicleStatusUpdate(cachedStatus)
    }

    override fun onSaveButtonClicked() {
        // Without a vehicle number or a view state, nothing is sent and the save button stays as
        // it is.
        val vin = getVehicleNumber() ?: return
        val viewState = mutableViewState.value ?: return
        MBLoggerKit.d("## sendMyCarCommand TemperatureViewModel")
        // Disabled before building the commands, so a second tap cannot send them twice.
        setSaveButtonEnabled(false)
        val isOnlyDriverOn = viewState.driverSeatControlConfig.isChecked()

        // The switch toggle alone also triggers this, and then every zone with a value is sent
        // unchanged.
        val temperatureConfigure = if (hasZonesChanged()) {
            val temperaturePoints = viewState.zoneConfigs.mapNotNull { entry ->
                val valueIndex = entry.value.valueIndex
                if (valueIndex != null) {
                    // valueIndex comes from this screen's pickers, which share temperatureValues'
                    // index order.
                    TemperaturePoint(temperatureValues[valueIndex], entry.key)
                } else {
                    null
                }
            }.toList()
            VehicleCommand.TemperatureConfigure(vin, temperaturePoints)
        } else {
            null
        }

        // The seat command is built only when the seat settings service is activated and a seat
        // change is detected.
        val zevConfigureSeats = if (isSeatConfigEnabled() && hasSeatsChanged()) {
            if (isNtg7()) {
                // A seat missing from cachedSeatMap is sent as false.
                val frontLeft = cachedSeatMap[TemperatureViewState.Seat.FRONT_LEFT]?.onOffState?.toBoolean() ?: false
                val frontRight = cachedSeatMap[TemperatureViewState.Seat.FRONT_RIGHT]?.onOffState?.toBoolean() ?: false
                val rearLeft = cachedSeatMap[TemperatureViewState.Seat.REAR_LEFT]?.onOffState?.toBoolean() ?: false
                val rearRight = cachedSeatMap[TemperatureViewState.Seat.REAR_RIGHT]?.onOffState?.toBoolean() ?: false
                VehicleCommand.ZevPreconditioningConfigureSeats(
                    vin,
                    frontLeft,
                    frontRight,
                    rearLeft,
                    rearRight
                )
            } else {
                // Example: with driver-only on and a left-hand-drive car, this sends front left
                // true, front right false and both rear seats false. With driver-only off, all
                // four are true.
                val frontLeftCurrentValue = !isOnlyDriverOn || isDriverSeatOnLeftSide
                val frontRightCurrentValue = !isOnlyDriverOn || !isDriverSeatOnLeftSide

                VehicleCommand.ZevPreconditioningConfigureSeats(
                    vin,
                    frontLeftCurrentValue,
                    frontRightCurrentValue,
                    !isOnlyDriverOn,
                    !isOnlyDriverOn
                )
            }
        } else {
            null
        }
        // Absent commands are dropped, so one request carries one or both commands.
        val commands = listOf(temperatureConfigure, zevConfigureSeats).mapNotNull { it }
        sendMyCarCommand(VehicleApiCarCommandRequests(commands))
    }

    /**
     * Toggles between ZONE and SEAT; any other tab switches to ZONE. This does nothing while there
     * is no view state.
     */
    fun switchTab() {
        val tab = if (mutableViewState.value?.tab == TemperatureViewState.Tab.ZONE) {
            TemperatureViewState.Tab.SEAT
        } else {
            TemperatureViewState.Tab.ZONE
        }
        mutableViewState.value = mutableViewState.value?.copy(
            tab = tab,
            importantInfoText = getImportantInfoText(tab)
        )
    }

    /**
     * Only these two commands are handled by this view model.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(
            CommandRequestIdentifier.TEMPERATURE_CONFIGURE,
            CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SEATS
        )

    /**
     * Identifiers other than these two get an empty text.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.TEMPERATURE_CONFIGURE -> getTemperatureCommandErrorMessage(vagCommandError)
            CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SEATS -> getSeatsCommandErrorMessage(vagCommandError)
            else -> ""
        }
    }

    private fun getSeatsCommandErrorMessage(vagCommandError: VagCommandError): String {
        // The when has no else, so it covers every BaseCommandError value and a new value needs a
        // branch here.
        return when (vagCommandError.getBaseCommandError()) {
            // For FAILED, the command error is passed to mapToAcpErrorTextIfPossible together with
            // the generic failure text.
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToSeatsCommandErrorFailure())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToSeatsCommandErrorOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToSeatsCommandErrorReject()
            BaseCommandError.TIMEOUT -> viewMapper.mapToSeatsCommandErrorTimeout()
        }
    }

    private fun getTemperatureCommandErrorMessage(vagCommandError: VagCommandError): String {
        // Same mapping as for seats, but with the temperature texts.
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToTemperatureCommandErrorFailure())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToTemperatureCommandErrorOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToTemperatureCommandErrorReject()
            BaseCommandError.TIMEOUT -> viewMapper.mapToTemperatureCommandErrorTimeout()
        }
    }

    /**
     * Depends only on whether the capability provider offers the temperature command.
     */
    fun isTemperatureConfigureCapable(): Boolean = CommandCapabilitiesProvider.getCommand(CommandName.TEMPERATURE_CONFIGURE) != null

    fun shouldDisableUiForNtg7(): Boolean = ServiceIdChecker.areRemoteTemperatureSettingsDisabled()

    // Ntg7 is assumed if the feature is visible, the weekly set is invalid and the weekly profile is valid.
    fun isNtg7(): Boolean = featureVisibilityChecker.isFeatureVisible("ris-mystar-individual-seat-selection") &&
        cachedStatus.hu.weeklySetHU.isInvalid() && !cachedStatus.hu.weeklyProfile.isInvalid()

    /**
     * Identifies which toggle fired the callback.
     */
    enum class SeatsSwitch {
        ALL_ZONES,
        DRIVERS_SEAT
    }

    companion object {
        /**
         * Used when the temperature command's capability gives no range or step.
         */
        private const val MIN_TEMPERATURE_VALUE = 17.0
        private const val MAX_TEMPERATURE_VALUE = 28.0

        private const val DEFAULT_STEP_STEPPER = 1.0
    }
}
