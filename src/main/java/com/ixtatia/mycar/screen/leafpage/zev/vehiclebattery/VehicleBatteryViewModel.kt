/*
 * Builds the state for an electric vehicle's battery page: each vehicle status is cached, turned
 * into successive copies of a VehicleBatteryViewState in viewState, and paired with LiveData flags
 * for the departure-time and charging-break cards. onVehicleStatusUpdate is the central path; it
 * first derives the shared fields (activated charging program, spinner index, departure-time mode,
 * overall ZEV status, charging flag), which createChargingState, updateInfoTiles and the config
 * builders then read instead of the status, so those fields must be set before the builders run.
 * Feature-flag changes and command progress events re-run all or part of this path from
 * cachedVehicleStatus. User actions such as opening pickers, opening leaf pages or saving a max
 * SOC go out through commandQueue or sendMyCarCommand, and the save relies on the spinner index
 * and program captured by the last status update.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status.ACTIVE
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status.ACTIVE_WITH_DURATION
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status.DEPARTURE_TIME_SET
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status.INACTIVE
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status.NO_VALUE
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status.WARNING
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeHelper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.DepartureTimeType
import com.ixtatia.mycar.shared.extension.getDepartureTimeType
import com.ixtatia.mycar.shared.extension.mapToChargingPrograms
import com.ixtatia.mycar.shared.extension.mapToLocalZevDepartureTimeMode
import com.ixtatia.mycar.shared.extension.mapToPrecondState
import com.ixtatia.mycar.shared.extension.mapToSelectedChargingProgram
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.extension.getOverallZevStatus
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.unit.MyCarPowerUnit
import com.ixtatia.ris.enterprise.shared.utils.SessionTimeTracker
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Most texts and icons come from viewMapper; the class is also the feature-change listener that
 * init registers and onCleared unregisters.
 */
open class VehicleBatteryViewModel(
    open val viewMapper: VehicleBatteryViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider,
    private val launchDarklyFeatureService: FeatureService,
    open val chargingCompat: ChargingCompat<Pair<String, String>>
) : BaseButtonActionDialogViewModel(myCarProvider), OnFeatureChangedListener {

    /**
     * Last status passed to onVehicleStatusUpdate; null until the first update. While it is null,
     * onFeatureChanged, updateLoadingProgressForCommands and openDepartureTime replay nothing, and
     * searchForChargingStations has no vehicle position to fall back on.
     */
    private var cachedVehicleStatus: VehicleStatus? = null
    var chargingSessionStatusLine: ChargingSessionStatusLine? = null
    /**
     * True only when the selected program maps to INSTANT; it swaps the max SOC and
     * charging-program actions for the info popup and suppresses the remaining charging distance.
     */
    var isInstantProgramActivated: Boolean = false
    /**
     * Index into maxSocSpinnerHelper.spinnerValues, recomputed on each status update and
     * overwritten by onSpinnerValueChanged; an out-of-range index makes saveMaxSoc send nothing
     * because getOrNull returns null.
     */
    var currentSpinnerIndex: Int = 0

    /**
     * Set only through updateDeviceLocation and preferred over the vehicle's own position when
     * searching for charging stations.
     */
    private var deviceLocation: DevicePosition? = null
    /**
     * Program sent with a max SOC change; saveMaxSoc does nothing while it is null.
     */
    private var activatedChargingProgram: ChargingProgram? = null
    val sessionTimeTracker = SessionTimeTracker()

    /**
     * Starts from a default VehicleBatteryViewState and is replaced by copies of the current
     * value, so fields written by one builder survive the copies made by later builders.
     */
    val viewState = MutableLiveData(VehicleBatteryViewState())
    /**
     * Computed during construction while cachedVehicleStatus is still null, so it starts as false
     * and is corrected on the first status update or feature change.
     */
    val isDepartureTimeCardEnabled =
        NonNullableLiveData(shouldShowDepartureTimeCard(cachedVehicleStatus))
    /**
     * Refreshed only when the charging-break key itself changes, unlike the departure card flag,
     * which is recomputed for every key.
     */
    val isChargingBreakCardEnabled =
        MutableLiveData(featureVisibilityChecker.isFeatureVisible("ris-mystar-charging-break"))
    /**
     * Null until the first status; read by createChargingState, the departure helpers and
     * createEndOfChargingDayTimeInfo.
     */
    private var currentDepartureTimeMode: ZevDepartureTimeMode? = null
    private var currentOverallZevStatus: OverallZevStatus = OverallZevStatus.UNKNOWN
    private val maxSocSpinnerHelper = SocSpinnerHelper()
    /**
     * Cached from currentOverallZevStatus so builders that receive only properties, not the
     * status, can check whether charging is in progress.
     */
    private var isVehicleCharging: Boolean = false
    val currentChargingSessionState = MutableLiveData<ChargingSessionState?>(null)

    init {
        // The same five keys are listed in onCleared; both lists must change together so that
        // every registration is released.
        registerForFeatureKeys(
            launchDarklyFeatureService,
            "ris-mycar-zev-chargingsettings",
            "ris-mycar-charging-programs",
            "ris-mycar-zev-maxsoc",
            "ris-mystar-battery-leafpage-departuretime-show",
            "ris-mystar-charging-break"
        )
    }

    /**
     * Returns false for a null status, when the checker reports any of services 731 visible, or
     * when the show flag is off. Otherwise the head unit's departure-time type picks the deciding
     * flag: NTG_7 uses the EVA flag, while PRE_NTG7, any other type and a null type use
     * "ris-mycar-depaturetime". Example: status present, 731 not visible, show flag on, type NTG_7
     * gives whatever "ris-mystar-departure-time-for-eva-2-0" reports.
     */
    private fun shouldShowDepartureTimeCard(status: VehicleStatus?): Boolean {
        if (status != null &&
            !featureVisibilityChecker.isFeatureWithAnyOfServicesVisible(731) &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-departuretime-show")
        ) {
            val departureTimeType = status.hu.getDepartureTimeType()
            return if (departureTimeType != null) {
                when (departureTimeType) {
                    DepartureTimeType.PRE_NTG7 ->
                        featureVisibilityChecker.isFeatureVisible("ris-mycar-depaturetime")
                    DepartureTimeType.NTG_7 ->
                        featureVisibilityChecker.isFeatureVisible("ris-mystar-departure-time-for-eva-2-0")
                    else ->
                        featureVisibilityChecker.isFeatureVisible("ris-mycar-depaturetime")
                }
            } else featureVisibilityChecker.isFeatureVisible("ris-mycar-depaturetime")
        }
        // Reached only when one of the three guard conditions above fails.
        return false
    }

    /**
     * Used by getChargingProgramsConfig whenever the instant program is not active.
     */
    private val actionToChargingPrograms =
        AdditionalControlConfig.Action.Next {
            commandQueue.send(Command.Navigation.LeafPage.ChargingProgram(true))
        }
    /**
     * Shared by the max SOC and charging-program controls: while the instant program is active,
     * both open this info popup instead of their normal action.
     */
    val actionInstantProgramPopup =
        AdditionalControlConfig.Action.Next {
            commandQueue.send(
                Command.PopUp.Info(
                    text = viewMapper.mapToDialogMessageInstantMode(),
                    btnPositiveText = viewMapper.mapToDialogOkTextInstantMode(),
                    title = viewMapper.mapToDialogTitleInstantMode()
                )
            )
        }

    /**
     * No action bar items are supplied; only the button type is set.
     */
    override fun getActionBarConfig(): ActionBarConfig {
        return ActionBarConfig(
            items = emptyList(),
            type = ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON
        )
    }

    /**
     * Only max SOC configure commands get a specific error text; any other identifier yields an
     * empty string.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        return when (id) {
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MAX_SOC ->
                getMaxSocErrorMessageForCommand(
                    vagCommandError
                )
            else -> ""
        }
    }

    /**
     * getMaxSocConfig checks this list to decide whether the max SOC control shows loading and is
     * disabled.
     */
    override fun getRelatedCommands() =
        listOf(
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MAX_SOC
        )

    /**
     * Base cleanup runs first, then the feature listener registered in init is removed for the
     * same five keys.
     */
    override fun onCleared() {
        super.onCleared()

        unregisterForFeatureKeys(
            launchDarklyFeatureService,
            "ris-mycar-zev-chargingsettings",
            "ris-mycar-charging-programs",
            "ris-mycar-zev-maxsoc",
            "ris-mystar-battery-leafpage-departuretime-show",
            "ris-mystar-charging-break"
        )
    }

    /**
     * After the base handling, only the max SOC control is rebuilt, so its loading spinner and
     * disabled state follow the running command.
     */
    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        updateLoadingProgressForCommands()
    }

    /**
     * A received event can end a command, so the max SOC control is rebuilt again to clear or keep
     * its loading state.
     */
    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarEventReceived(carCommandRequests)
        updateLoadingProgressForCommands()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // Cached first so the departure flag below and any later replay (feature change, command
        // progress, navigation) see this status.
        cachedVehicleStatus = status
        // Set before viewState below, whose observer reads it to fill the departure card.
        isDepartureTimeCardEnabled.value = shouldShowDepartureTimeCard(cachedVehicleStatus)
        // Spinner values must be refreshed before calcCurrentIndex runs further down, since the
        // index is computed against them.
        maxSocSpinnerHelper.updateSpinnerValues(status, SocSpinnerHelper.SocType.MAX)
        // Captured before the config builders because getChargingProgramsConfig, the text and icon
        // mappers, and saveMaxSoc read this field rather than the status.
        activatedChargingProgram = status.zev.mapToSelectedChargingProgram()
        isInstantProgramActivated = ChargingProgram.INSTANT == activatedChargingProgram

        // Falls back to calcCurrentIndex(0) when neither the max SOC attribute nor a matching
        // charging program supplies a value.
        currentSpinnerIndex = maxSocSpinnerHelper.calcCurrentIndex(getMaxSocValue(status) ?: 0)
        currentDepartureTimeMode = status.zev.departureTimeMode.mapToLocalZevDepartureTimeMode()
        currentOverallZevStatus = status.zev.getOverallZevStatus()
        // Must be set before createChargingState and updateInfoTiles, which read isVehicleCharging
        // rather than recomputing it from the status.
        isVehicleCharging = isVehicleCharging(currentOverallZevStatus)

        // Writes its own copy of viewState; the final copy below keeps those fields because it
        // copies from the current value.
        createChargingState(status)
        var chargingProgramsConfig: AdditionalControlConfig? = null
        var topTextValue: String? = null
        var chargingProgramIcon: Drawable? = null
        var showEcoIcon = false
        // Charging-program fields are filled only when both attributes are not invalid, the list
        // is non-empty and the programs flag is on; otherwise they stay null and the eco flag
        // stays false.
        if (!status.zev.selectedChargeProgram.isInvalid() && !status.zev.chargingPrograms.isInvalid()) {
            val chargingPrograms = status.zev.chargingPrograms.value
            if (chargingPrograms != null && chargingPrograms.isNotEmpty() &&
                featureVisibilityChecker.isFeatureVisible("ris-mycar-charging-programs")
            ) {
                // getChargingProgramsConfig checks the same flag again, so the result is non-null
                // on this path.
                chargingProgramsConfig = getChargingProgramsConfig()
                topTextValue = mapToChargingProgramTopTextValue(activatedChargingProgram)
                chargingProgramIcon = mapToChargingProgramIcon(activatedChargingProgram)
                val chargingProgramsLocal = status.zev.mapToChargingPrograms()

                // The eco flag comes from the local program entry matching the activated program;
                // a null list or no match gives false.
                showEcoIcon = chargingProgramsLocal?.find {
                    activatedChargingProgram == it.program
                }?.ecoCharging ?: false
            }
        }

        // The max SOC control and the charging-program control are mutually exclusive. Example:
        // programs flag on and a non-empty program list make chargingProgramsConfig non-null, so
        // maxSocConfig is null even with the max SOC flag on.
        val maxSocConfig = if (chargingProgramsConfig == null) getMaxSocConfig(status.zev.maxSoc) else null
        // Runs after the mode and charging fields above are set, since the tile builders read
        // them.
        updateInfoTiles(status)

        // With a non-null blockingState, createStatusLine is skipped, so the previous status line
        // and isChargingFailure stay as they were.
        if (blockingState == null) {
            createStatusLine(status)
        }

        // Final copy for this update; it carries the controls built above on top of the fields
        // written by createChargingState and updateInfoTiles.
        viewState.value = viewState.value?.copy(
            maxSocAdditionalControl = maxSocConfig,
            chargingProgramsConfig = chargingProgramsConfig,
            precondAdditionalControl = getPrecondConfig(status.mapToPrecondState()),
            currentChargingProgramText = topTextValue,
            currentChargingProgramIcon = chargingProgramIcon,
            ecoCharging = showEcoIcon
        )
    }

    /**
     * The departure flag is recomputed for any key, the charging-break flag only for its own key.
     * The last status is then replayed in full so every config reflects the new flags; before the
     * first status nothing is replayed.
     */
    override fun onFeatureChanged(key: String) {
        isDepartureTimeCardEnabled.value = shouldShowDepartureTimeCard(cachedVehicleStatus)
        if (key == "ris-mystar-charging-break") {
            isChargingBreakCardEnabled.value = featureVisibilityChecker.isFeatureVisible(key)
        }
        cachedVehicleStatus?.let { onVehicleStatusUpdate(it) }
    }

    /**
     * Returns null unless the max SOC flag is on and the configure capability is available. The
     * control is disabled while blocked, while a related command runs, or when no formatted value
     * exists, and it shows loading exactly while a command runs.
     */
    private fun getMaxSocConfig(maxSoc: VehicleAttribute<Int, RatioUnit>): AdditionalControlConfig? {
        return if (featureVisibilityChecker.isFeatureVisible("ris-mycar-zev-maxsoc") &&
            isConfigureMaxSocCapable()
        ) {
            val runningCommandProgressVisible = areCommandsRunning(getRelatedCommands())
            val maxFormattedSocText = getMaxFormattedSocText(maxSoc)

            AdditionalControlConfig(
                title = viewMapper.getMaxSocTitle(),
                value = maxFormattedSocText,
                isDisabled = blockingState != null ||
                    runningCommandProgressVisible ||
                    maxFormattedSocText == null,
                action = if (isInstantProgramActivated) {
                    actionInstantProgramPopup
                } else {
                    AdditionalControlConfig.Action.Next {
                        commandQueue.send(Command.Picker.OpenSocPicker(SocSpinnerHelper.SocType.MAX))
                    }
                },
                isLoading = runningCommandProgressVisible
            )
        } else {
            null
        }
    }

    /**
     * Only a ValidWithUnit property yields text, always formatted with RatioUnit.PERCENT rather
     * than the attribute's own unit; NoValue and Invalid give null, which disables the control in
     * getMaxSocConfig.
     */
    private fun getMaxFormattedSocText(maxSoc: VehicleAttribute<Int, RatioUnit>): String? {
        val maxSocProperty = maxSoc.mapToProperty()
        return if (maxSocProperty is VehicleProperty.ValidWithUnit<*, *>) {
            viewMapper.getValueWithUnit(
                value = (maxSocProperty.value as Int).toString(),
                unit = RatioUnit.PERCENT
            )
        } else null
    }

    /**
     * Returns null when the programs flag is off; otherwise the value names the activated program,
     * and the action depends on whether the instant program is active.
     */
    private fun getChargingProgramsConfig(): AdditionalControlConfig? {
        return if (featureVisibilityChecker.isFeatureVisible("ris-mycar-charging-programs")) {
            AdditionalControlConfig(
                title = viewMapper.getChargingProgramsTitle(),
                value = mapToAdditionalTextValue(activatedChargingProgram),
                action = if (isInstantProgramActivated) {
                    actionInstantProgramPopup
                } else actionToChargingPrograms
            )
        } else null
    }

    /**
     * DEFAULT, INSTANT, HOME and WORK get their own texts; any other program or null falls through
     * to mapNoValue.
     */
    private fun mapToAdditionalTextValue(activatedChargingProgram: ChargingProgram?): String {
        when (activatedChargingProgram) {
            ChargingProgram.DEFAULT -> return viewMapper.mapToDefaultAdditionalSelectedChargingProgramText()
            ChargingProgram.INSTANT -> return viewMapper.mapToInstantAdditionalSelectedChargingProgramText()
            ChargingProgram.HOME -> return viewMapper.mapToHomeAdditionalSelectedChargingProgramText()
            ChargingProgram.WORK -> return viewMapper.mapToWorkAdditionalSelectedChargingProgramText()
            else -> Unit
        }
        return viewMapper.mapNoValue()
    }

    /**
     * Same mapping as mapToAdditionalTextValue but with the headline texts; an unmatched or null
     * program also gives mapNoValue.
     */
    private fun mapToChargingProgramTopTextValue(
        activatedChargingProgram: ChargingProgram?
    ): String {
        when (activatedChargingProgram) {
            ChargingProgram.DEFAULT -> return viewMapper.mapToDefaultSelectedChargingProgramText()
            ChargingProgram.INSTANT -> return viewMapper.mapToInstantSelectedChargingProgramText()
            ChargingProgram.HOME -> return viewMapper.mapToHomeSelectedChargingProgramText()
            ChargingProgram.WORK -> return viewMapper.mapToWorkSelectedChargingProgramText()
            else -> Unit
        }
        return viewMapper.mapNoValue()
    }

    /**
     * INSTANT has no icon branch, so it returns null just like an unmatched or null program.
     */
    private fun mapToChargingProgramIcon(activatedChargingProgram: ChargingProgram?): Drawable? {
        when (activatedChargingProgram) {
            ChargingProgram.DEFAULT -> return viewMapper.mapToDefaultChargingProgramIcon()
            ChargingProgram.HOME -> return viewMapper.mapToHomeChargingProgramIcon()
            ChargingProgram.WORK -> return viewMapper.mapToWorkChargingProgramIcon()
            else -> Unit
        }
        return null
    }

    /**
     * Returns null when the precondition flag is off or the state is invalid. ACTIVE and
     * ACTIVE_WITH_DURATION show the active text in blue, INACTIVE and DEPARTURE_TIME_SET show the
     * inactive text, WARNING shows the error text, NO_VALUE shows the no-value text, and any other
     * status leaves the value null.
     */
    private fun getPrecondConfig(precondState: PrecondState): AdditionalControlConfig? {
        return if (featureVisibilityChecker.isFeatureVisible("ris-mycar-precondition") &&
            !precondState.isInvalid()
        ) {
            AdditionalControlConfig(
                title = viewMapper.getPrecondTitle(),
                value = when (precondState.getStatus()) {
                    ACTIVE, ACTIVE_WITH_DURATION ->
                        viewMapper.mapToPrecondActiveText()
                    INACTIVE, DEPARTURE_TIME_SET ->
                        viewMapper.mapToPrecondInactiveText()
                    WARNING ->
                        viewMapper.mapToPrecondErrorText()
                    NO_VALUE ->
                        viewMapper.mapToNoValue()
                    else -> null
                },
                isWarning = precondState.isWarning(),
                isValueBlue = listOf(ACTIVE, ACTIVE_WITH_DURATION).contains(precondState.getStatus()),
                action = AdditionalControlConfig.Action.Next {
                    commandQueue.send(
                        Command.Navigation.LeafPage.Precond(true)
                    )
                }
            )
        } else null
    }

    /**
     * Fills the SOC, range, departure SOC, precondition and picker fields of viewState from one
     * status. remainingTimeTextHour receives the vehicle SOC integer and maxSocText its text with
     * the attribute's display unit; these feed currentSocLevel and currentSoc, while maxSoc from
     * getMaxSocValue feeds maxSocLevel and maxSoc.
     */
    private fun createChargingState(status: VehicleStatus) {
        val maxSoc = getMaxSocValue(status)
        val rangeAssistDriveOnLevelSoc = getRangeAssistDriveOnSocLevel(status)
        var maxSocText: String? = null
        var remainingTimeTextHour: Int? = null
        val socProperty = status.vehicle.soc.mapToProperty()
        val maxDistanceProperty = status.zev.maxRange.mapToProperty()
        val electricDistanceProperty = status.tank.electricRange.mapToProperty()
        val chargeLevelTargetSocProperty = status.zev.departureTimeSoc.mapToProperty()
        val maxDistance = getMaxDistanceString(maxDistanceProperty)
        // Null when getMaxSocValue finds no value; otherwise the number is formatted as a
        // percentage.
        val remainingChargingSoc = maxSoc?.let {
            viewMapper.getValueWithUnit(
                value = it.toString(),
                unit = RatioUnit.PERCENT
            )
        }
        // Text for the range assist drive-on SOC; null whenever getRangeAssistDriveOnSocLevel
        // returns null.
        val rangeAssistDriveOnLevelSocText = rangeAssistDriveOnLevelSoc?.let {
            viewMapper.getValueWithUnit(
                value = it.toString(),
                unit = RatioUnit.PERCENT
            )
        }

        if (socProperty is VehicleProperty.ValidWithUnit<*, *>) {
            remainingTimeTextHour = (socProperty.value as Int)
            maxSocText = viewMapper.getValueWithUnit(
                value = socProperty.value.toString(),
                unit = socProperty.unit.displayUnit!!
            )
        }

        // Only the RED starter battery state sets the flag; every other state clears it.
        val isRedBattery = status.mapToStarterBatteryState() == StarterBatteryState.RED

        viewState.value = viewState.value?.let {
            // A valid range uses the unit's display value and unit, NoValue gives the no-value
            // text, and Invalid gives null.
            val electricRangeText =
                when (electricDistanceProperty) {
                    is VehicleProperty.ValidWithUnit<*, *> -> {
                        viewMapper.getValueWithUnit(
                            electricDistanceProperty.unit.displayValue,
                            electricDistanceProperty.unit.displayUnit!!
                        )
                    }
                    is VehicleProperty.NoValue<*, *> -> {
                        viewMapper.mapToNoValue()
                    }
                    else ->
                        null
                }

            // The remaining distance is shown only when the instant program is off and the
            // departure mode is DISABLED; otherwise it is null, and the distance can still appear
            // inside departTimeSoc.
            val remainingChargingDistance: String? =
                if (!isInstantProgramActivated &&
                    currentDepartureTimeMode == ZevDepartureTimeMode.DISABLED
                ) {
                    maxDistance
                } else null

            // Uses isVehicleCharging and currentDepartureTimeMode, which onVehicleStatusUpdate
            // sets before calling this method.
            val remainingDepartureTime = getValueWithDepartTimeSocWithDistance(
                maxDistance = maxDistance,
                departTimeSocProperty = chargeLevelTargetSocProperty
            )

            val precondStatus = getValuePrecondStatus(status.mapToPrecondState())
            val currentSoc = getCurrentSocValue(status)

            it.copy(
                isCharging = isVehicleCharging,
                maxSocLevel = maxSoc,
                maxSoc = remainingChargingSoc,
                currentSocLevel = remainingTimeTextHour,
                electricRange = electricRangeText,
                departTimeSoc = remainingDepartureTime,
                precondStatus = precondStatus,
                maxDistance = remainingChargingDistance,
                currentSoc = maxSocText,
                pickerDialogConfig = maxSocSpinnerHelper.getPickerConfig(
                    viewMapper.mapToDialogTitleMaxSoc(),
                    viewMapper.mapToDialogCancelButton(),
                    viewMapper.mapToDialogSaveButton(),
                    {
                        // Formats each spinner value as a percentage for the picker rows.
                        viewMapper.mapPercentage(
                            value = it.toString(),
                            displayUnit = RatioUnit.PERCENT
                        )
                    }
                ),
                currentSocValue = when (currentSoc) {
                    // Sentinels from getCurrentSocValue: -2 gives an empty string, -1 the no-value
                    // text, and any other number a percentage, e.g. 80 becomes mapPercentage("80",
                    // PERCENT).
                    SOC_INVALID -> ""
                    SOC_NO_VALUE -> viewMapper.mapNoValue()
                    else -> viewMapper.mapPercentage(
                        value = currentSoc.toString(),
                        displayUnit = RatioUnit.PERCENT
                    )
                },
                isStarterBatteryRed = isRedBattery,
                powerTitle = viewMapper.mapToPowerTitle(),
                rangeAssistActivated = isInstantProgramActivated,
                rangeAssistDriveOnSocLevel = rangeAssistDriveOnLevelSoc,
                rangeAssistDriveOnSoc = rangeAssistDriveOnLevelSocText
            )
        }
    }

    /**
     * The max SOC attribute wins when its flag is on and it is valid; otherwise, with the programs
     * flag on, the maxSoc of the list entry matching the selected program is used. Example: max
     * SOC flag off, programs flag on, HOME selected with an entry maxSoc of 80 gives 80; no match
     * or a null list gives null.
     */
    private fun getMaxSocValue(status: VehicleStatus): Int? {
        val selectedChargingProgram = status.zev.mapToSelectedChargingProgram()
        val maxSocProperty = status.zev.maxSoc.mapToProperty()
        return if (featureVisibilityChecker.isFeatureVisible("ris-mycar-zev-maxsoc") &&
            maxSocProperty is VehicleProperty.ValidWithUnit<*, *>
        ) {
            maxSocProperty.value as Int
        } else if (featureVisibilityChecker.isFeatureVisible("ris-mycar-charging-programs")) {
            val chargingPrograms = status.zev.chargingPrograms.value
            chargingPrograms?.find {
                it.program == selectedChargingProgram
            }?.maxSoc
        } else {
            null
        }
    }

    /**
     * Only a ValidNoUnit property yields a number; any other kind, ValidWithUnit included, gives
     * null.
     */
    private fun getRangeAssistDriveOnSocLevel(status: VehicleStatus): Int? {
        val rangeAssistDriveOnSocProperty = status.zev.evRangeAssistDriveOnSOC.mapToProperty()
        return rangeAssistDriveOnSocProperty.let {
            if (it is VehicleProperty.ValidNoUnit<*, *>) {
                it.value as Int
            } else {
                null
            }
        }
    }

    /**
     * Same rules as the electric range text: a valid value is formatted with its display unit,
     * NoValue gives the no-value text, and Invalid gives null.
     */
    private fun getMaxDistanceString(maxDistanceProperty: VehicleProperty<Int, DistanceUnit>): String? =
        when (maxDistanceProperty) {
            is VehicleProperty.ValidWithUnit<*, *> -> {
                viewMapper.getValueWithUnit(
                    value = maxDistanceProperty.unit.displayValue,
                    unit = maxDistanceProperty.unit.displayUnit!!
                )
            }
            is VehicleProperty.NoValue<*, *> -> {
                viewMapper.mapToNoValue()
            }
            else ->
                null
        }

    /**
     * Only the three charging statuses count; CHARGING_TYPE, FAILURE, UNKNOWN and any other status
     * count as not charging.
     */
    private fun isVehicleCharging(overallZevStatus: OverallZevStatus): Boolean {
        return overallZevStatus == OverallZevStatus.CHARGING ||
            overallZevStatus == OverallZevStatus.FAST_CHARGING ||
            overallZevStatus == OverallZevStatus.SLOW_CHARGING
    }

    /**
     * Checked in order active, set, inactive; the first match wins, and a state matching none
     * gives null.
     */
    private fun getValuePrecondStatus(precondState: PrecondState) = when {
        precondState.isPrecondActive() ->
            viewMapper.getPrecondActiveState()
        precondState.isPrecondSet() ->
            viewMapper.getPrecondSetState()
        precondState.isPrecondInactive() ->
            viewMapper.getPrecondInactiveState()
        else ->
            null
    }

    /**
     * Text appears only when the departure SOC is valid, the vehicle is charging and the mode is
     * SINGLE or WEEKLY; every other case gives mapNoValue.
     */
    private fun getValueWithDepartTimeSocWithDistance(
        maxDistance: String?,
        departTimeSocProperty: VehicleProperty<Int, RatioUnit>
    ) =
        when (departTimeSocProperty) {
            is VehicleProperty.ValidWithUnit<*, *> -> {
                if (isVehicleCharging &&
                    arrayOf(SINGLE, WEEKLY).contains(currentDepartureTimeMode)
                ) {
                    val localisedSoc = viewMapper.getValueWithUnit(
                        value = departTimeSocProperty.unit.localisedDisplayValue(),
                        unit = departTimeSocProperty.unit.displayUnit!!
                    )
                    // With distance D and SOC text S the result is "D (S)"; a null or empty
                    // distance leaves the builder empty, so the result is just S.
                    StringBuilder().apply {
                        append(maxDistance ?: "")
                        if (isNotEmpty()) {
                            append(" ($localisedSoc)")
                        } else {
                            append(localisedSoc)
                        }
                    }.toString()
                } else {
                    viewMapper.mapNoValue()
                }
            }
            else -> {
                viewMapper.mapNoValue()
            }
        }

    /**
     * Sets isChargingFailure, then builds the status line from the overall ZEV status text and the
     * latest of eleven attribute change times; attributes with no lastChanged pass null.
     */
    private fun createStatusLine(status: VehicleStatus) {
        viewState.value = viewState.value?.copy(
            isChargingFailure = currentOverallZevStatus == OverallZevStatus.FAILURE
        )
        val primaryText = viewMapper.mapToStatusLinePrimaryText(
            currentOverallZevStatus.statusLineText
        )
        val secondaryText = viewMapper.mapToStatusLineLastUpdatedSubtitle(
            TimeUtils.LatestUpdate.from(
                status.vehicle.starterBatteryState.lastChanged?.time,
                status.zev.chargingStatus.lastChanged?.time,
                status.zev.chargingError.lastChanged?.time,
                status.zev.hybridWarnings.lastChanged?.time,
                status.zev.maxSoc.lastChanged?.time,
                status.zev.maxSocLowerLimit.lastChanged?.time,
                status.zev.maxRange.lastChanged?.time,
                status.zev.chargingPower.lastChanged?.time,
                status.zev.endOfChargeTimeWeekday.lastChanged?.time,
                status.tank.electricRange.lastChanged?.time,
                status.vehicle.soc.lastChanged?.time
            )
        )

        val isWarning = currentOverallZevStatus.isWarning

        val helpAction =
            if (currentOverallZevStatus == OverallZevStatus.CHARGING_TYPE) {
                StatusLineConfig.Action.Info(
                    title =
                    R.string.mycar_leafpage_vehiclebattery_statusline_info_popup_charging_type_title,
                    content =
                    R.string.mycar_leafpage_vehiclebattery_statusline_info_popup_charging_type_text
                )
            } else {
                null
            }

        setupStatusLine(
            StatusLineConfig(primaryText, secondaryText, isWarning = isWarning, action = helpAction)
        )
    }

    /**
     * Builds the charging power, end-of-charge, departure and range assist tiles in one copy of
     * viewState; the builders it calls read the mode and charging fields set earlier in
     * onVehicleStatusUpdate.
     */
    private fun updateInfoTiles(status: VehicleStatus) {
        viewState.value = viewState.value?.let {
            val activeChargingContent = createChargingPowerContent(status)
            val departureClockHour = createEndOfChargingDayTimeInfo(
                status.zev.endOfChargeTimeWeekday.mapToProperty(),
                status.zev.endOfChargeTime.mapToProperty()
            )
            val departTimeClockHour: String? = createDepartureDayTimeContent(
                status.zev.departureTimeWeekday.mapToProperty(),
                status.zev.departureTime.mapToProperty()
            )
            val rangeAssistTimeInfo =
                createRangeAssistRemainingTime(
                    status.zev.evRangeAssistDriveOnTime,
                    status.vehicle.time
                )
            it.copy(
                chargingPowerContent = activeChargingContent,
                endOfChargingDayTimeInfo = departureClockHour,
                departureTimeContent = departTimeClockHour,
                chargingBreakContent = "Today\n18:00" to "Today\n19:15",
                rangeAssistDriveOnTime = rangeAssistTimeInfo
            )
        }
    }

    /**
     * A ValidNoUnit timestamp is converted to UTC using the vehicle time attribute and formatted
     * using the device's 24-hour setting; any other property kind gives null.
     */
    private fun createRangeAssistRemainingTime(
        evRangeAssistDriveOnTime: VehicleAttribute<Long, NoUnit>,
        vehicleTime: VehicleAttribute<Int, NoUnit>
    ): String? {
        val rangeAssistDriveOnTimeProperty = evRangeAssistDriveOnTime.mapToProperty()
        return if (rangeAssistDriveOnTimeProperty is VehicleProperty.ValidNoUnit<*, *>) {
            val departTimeUtc =
                TimeUtils.Calculate.timestampToUtc(
                    rangeAssistDriveOnTimeProperty.value as Long,
                    vehicleTime
                )
            viewMapper.formatTime(
                unixTimeStamp = departTimeUtc,
                is24HourFormat = UnitProvider.is24HourFormat()
            )
        } else {
            null
        }
    }

    /**
     * Returns null when the vehicle is not charging. Either valid property kind is read as a
     * Double, and only a positive value is formatted in kilowatts, e.g. 11.0 becomes
     * localisedDisplayValue(false) with KILOWATT; zero, negative or missing power gives null.
     */
    private fun createChargingPowerContent(status: VehicleStatus): String? {
        if (!isVehicleCharging) {
            return null
        }

        val chargingPowerProperty = status.zev.chargingPower.mapToProperty()
        val chargingPower = when (chargingPowerProperty) {
            is VehicleProperty.ValidNoUnit<*, *> ->
                chargingPowerProperty.value as Double
            is VehicleProperty.ValidWithUnit<*, *> ->
                chargingPowerProperty.value as Double
            else -> null
        }

        return if (chargingPower != null && chargingPower > 0) {
            viewMapper.getValueWithUnit(
                chargingPower.localisedDisplayValue(false),
                MyCarPowerUnit.KILOWATT
            )
        } else {
            null
        }
    }

    /**
     * Combines the end-of-charge day and time into "day\ntime". isInvalid stays true only when the
     * time is valid but outside MINUTES_RANGE, e.g. 1500 minutes, and that forces null whatever
     * the day. The result is shown only when the departure mode is DISABLED and the vehicle is
     * charging.
     */
    private fun createEndOfChargingDayTimeInfo(
        dayProperty: VehicleProperty<out Day, NoUnit>,
        timeProperty: VehicleProperty<Int, ClockHourUnit>
    ): String? {
        var minutesHour: String? = null
        var isInvalid = false
        val isTimeValid = timeProperty is VehicleProperty.ValidWithUnit<*, *>
        when (timeProperty) {
            is VehicleProperty.ValidWithUnit<*, *> -> {
                isInvalid = true
                minutesHour = minutesToString(
                    timeProperty.value as Int,
                    timeProperty.unit.displayUnit as ClockHourUnit
                )
                if (minutesHour != null) {
                    isInvalid = false
                }
            }
            is VehicleProperty.NoValue<*, *> ->
                minutesHour = viewMapper.mapToNoValue()
            else -> Unit
        }

        // A valid day is labelled by getDayForWeeklyProfile when the time is valid, or by its
        // weekday name otherwise; a NoValue day becomes the no-value text. Either label is
        // prefixed to the time text, or stands alone when the time text is null.
        when (dayProperty) {
            is VehicleProperty.ValidNoUnit<*, *> ->
                minutesHour = if (isTimeValid) {
                    getDayForWeeklyProfile(
                        dayProperty as VehicleProperty.ValidNoUnit<out Day, NoUnit>,
                        timeProperty as VehicleProperty.ValidWithUnit<Int, ClockHourUnit>
                    )
                } else {
                    viewMapper.getWeekdayName(dayProperty.value as Day)
                }.let { day ->
                    minutesHour?.let {
                        "$day\n$it"
                    } ?: day
                }

            is VehicleProperty.NoValue<*, *> ->
                minutesHour =
                    minutesHour?.let { "${viewMapper.mapToNoValue()}\n$it" }
                        ?: viewMapper.mapToNoValue()
            else -> Unit
        }

        return if (currentDepartureTimeMode == ZevDepartureTimeMode.DISABLED &&
            !isInvalid && isVehicleCharging
        ) minutesHour else null
    }

    /**
     * DISABLED and NO_VALUE show the no-value text, SINGLE and WEEKLY delegate to their helpers,
     * and any other mode, including a null mode before the first status, gives null.
     */
    private fun createDepartureDayTimeContent(
        dayProperty: VehicleProperty<out Day, NoUnit>,
        timeProperty: VehicleProperty<Int, ClockHourUnit>
    ) =
        when (currentDepartureTimeMode) {
            ZevDepartureTimeMode.DISABLED,
            ZevDepartureTimeMode.NO_VALUE ->
                viewMapper.mapNoValue()
            SINGLE ->
                createDepartureContentForSingle(timeProperty)
            WEEKLY ->
                createDepartureContentForWeekly(dayProperty, timeProperty)
            else ->
                null
        }

    /**
     * Formats a valid departure time with a today or tomorrow label and no day; 24-hour format is
     * chosen whenever the display unit is not T12H.
     */
    private fun createDepartureContentForSingle(
        timeProperty: VehicleProperty<Int, ClockHourUnit>
    ): String {
        return if (timeProperty is VehicleProperty.ValidWithUnit<*, *>) {
            viewMapper.formatTimeWithTodayOrTomorrow(
                timeProperty.value as Int,
                ClockHourUnit.T12H != timeProperty.unit.displayUnit as ClockHourUnit,
                null
            )
        } else {
            viewMapper.mapToNoValue()
        }
    }

    /**
     * Both the time and the day must be valid to format; if either is not, the result is the
     * no-value text.
     */
    private fun createDepartureContentForWeekly(
        dayProperty: VehicleProperty<out Day, NoUnit>,
        timeProperty: VehicleProperty<Int, ClockHourUnit>
    ): String {
        return if (timeProperty is VehicleProperty.ValidWithUnit<*, *>) {
            if (dayProperty is VehicleProperty.ValidNoUnit<*, *>) {
                viewMapper.formatTimeWithTodayOrTomorrow(
                    timeProperty.value as Int,
                    ClockHourUnit.T12H !=
                        timeProperty.unit.displayUnit as ClockHourUnit,
                    dayProperty.value as Day
                )
            } else {
                viewMapper.mapToNoValue()
            }
        } else {
            viewMapper.mapToNoValue()
        }
    }

    /**
     * Compares the Day ordinal with the indices from TimeUtils.WeekDay. For today, a departure
     * still ahead gets the today label and one already passed gets the weekday name; for tomorrow,
     * the tomorrow label; otherwise, the weekday name. Example: now at 600 minutes and departure
     * at 480 on today's index gives the weekday name.
     */
    private fun getDayForWeeklyProfile(
        dayProperty: VehicleProperty.ValidNoUnit<out Day, NoUnit>,
        timeProperty: VehicleProperty.ValidWithUnit<Int, ClockHourUnit>
    ): String? {
        val dayIndex = dayProperty.value.ordinal
        return when (dayIndex) {
            TimeUtils.WeekDay.getIndexOfToday() -> {
                val minutesFromMidnight =
                    TimeUtils.Current.getMinutesFromMidnight()
                val departureMinutes = timeProperty.value
                if (minutesFromMidnight < departureMinutes) {
                    viewMapper.getDepartureTimeToday()
                } else {
                    viewMapper.getWeekdayName(dayProperty.value)
                }
            }
            TimeUtils.WeekDay.getIndexOfTomorrow() -> {
                viewMapper.getDepartureTimeTomorrow()
            }
            else -> {
                viewMapper.getWeekdayName(dayProperty.value)
            }
        }
    }

    /**
     * Only minutes inside MINUTES_RANGE are formatted, e.g. 1440 returns null; 24-hour format is
     * used unless the unit is T12H.
     */
    private fun minutesToString(minutesFromMidnight: Int, displayUnit: ClockHourUnit): String? {
        return if (minutesFromMidnight in MINUTES_RANGE) {
            viewMapper.formatTime(minutesFromMidnight, ClockHourUnit.T12H != displayUnit)
        } else {
            null
        }
    }

    /**
     * Does nothing before the first status, since the page type is derived from the cached head
     * unit.
     */
    fun openDepartureTime() {
        cachedVehicleStatus?.let {
            val departureTimeLeafPageType =
                DepartureTimeHelper.getDepartureTimeLeafPageType(headUnit = it.hu, asSubLeafPage = true)
            commandQueue.send(departureTimeLeafPageType)
        }
    }

    fun openChargingBreaks() {
        commandQueue.send(Command.Navigation.LeafPage.ZevChargingBreaks(true))
    }

    /**
     * Stores the chosen index and saves at once, so each picker change sends a command.
     */
    fun onSpinnerValueChanged(newIndex: Int) {
        currentSpinnerIndex = newIndex
        saveMaxSoc()
    }

    /**
     * Sends a charge-program configure command with the vehicle number, the activated program and
     * the chosen target, leaving the last three parameters null. Nothing is sent when the index is
     * out of range, no program is active or no vehicle number is available. The identifier lets
     * getCommandErrorText and the loading state recognise the command.
     */
    fun saveMaxSoc() {
        val maxSoc = maxSocSpinnerHelper.spinnerValues.getOrNull(currentSpinnerIndex)
        maxSoc?.let { target ->
            activatedChargingProgram?.let {
                getVehicleNumber()?.let { vehicleNumber ->
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.ChargeProgramConfigure(
                                vehicleNumber,
                                it,
                                target,
                                null,
                                null,
                                null
                            ),
                            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MAX_SOC
                        )
                    )
                }
            }
        }
    }

    /**
     * Rebuilds only the max SOC control from the cached status, leaving the rest of viewState
     * untouched; nothing happens before the first status.
     */
    fun updateLoadingProgressForCommands() {
        cachedVehicleStatus?.let {
            viewState.value = viewState.value?.copy(maxSocAdditionalControl = getMaxSocConfig(it.zev.maxSoc))
        }
    }

    /**
     * Reads the zev maxSoc attribute: a valid value is returned as is, NoValue gives SOC_NO_VALUE
     * and anything else SOC_INVALID.
     */
    private fun getCurrentSocValue(status: VehicleStatus): Int {
        val maxSoc = status.zev.maxSoc.mapToProperty()
        return when (maxSoc) {
            is VehicleProperty.ValidWithUnit<*, *> -> {
                maxSoc.value as Int
            }
            is VehicleProperty.NoValue<*, *> -> {
                SOC_NO_VALUE
            }
            else -> SOC_INVALID
        }
    }

    /**
     * The when has no else branch, so each BaseCommandError value needs a branch for this to
     * compile.
     */
    private fun getMaxSocErrorMessageForCommand(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToMaxSocWarningFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToMaxSocWarningOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToMaxSocWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToMaxSocWarningTimeout()
        }
    }

    fun getUserGuideSnackBarText(state: ChargingSessionState): Int? {
        return viewMapper.getUserGuideSnackBarText(state)
    }

    fun searchForChargingStations() {
        // choose current device position, otherwise the vehicle position
        var coordinate: GeoCoordinate? = deviceLocation?.coordinate
        // The vehicle position is used only when both latitude and longitude have values.
        if (coordinate == null) {
            cachedVehicleStatus?.let { status ->
                if (status.location.latitude.value != null &&
                    status.location.longitude.value != null
                ) {
                    coordinate = GeoCoordinate(
                        status.location.latitude.value!!.toDouble(),
                        status.location.longitude.value!!.toDouble()
                    )
                }
            }
        }

        // With no coordinate, neither the tracking event nor the navigation is sent; otherwise the
        // event is tracked before the search opens.
        coordinate?.let {
            MBTrackingService.trackEvent(
                MyStarEvent.HomeBatteryChargeStationsTapped
            )
            commandQueue.send(
                Command.Navigation.HomeTab.OpenChargingStationSearch(
                    it,
                    CHARGING_STATION_SEARCH_ZOOM_LEVEL
                )
            )
        }
    }

    fun updateDeviceLocation(deviceLocation: DevicePosition) {
        this.deviceLocation = deviceLocation
    }

    /**
     * A capability missing from the provider counts as not available.
     */
    fun isConfigureMaxSocCapable() =
        CommandCapabilitiesProvider.getCommand(CommandName.BATTERY_MAX_SOC_CONFIGURE)?.available
            ?: false

    override fun shouldBlockOnIgnitionOn(): Boolean = false

    // Wraps an attribute into a VehicleProperty according to its status and unit type
    private inline fun <T : Any, reified U : Enum<*>> VehicleAttribute<T, U>.mapToProperty(): VehicleProperty<T, U> {
        // A valid attribute becomes ValidNoUnit when U is NoUnit and the value is present,
        // ValidWithUnit when both value and unit are present, and Invalid otherwise; isNoValue
        // gives NoValue, and every remaining case is Invalid. U is reified so that U::class can be
        // compared at runtime.
        return if (isValid) {
            val attributeValue = value
            val attributeUnit = unit
            if (attributeValue != null && U::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(attributeValue)
            } else if (attributeValue != null && attributeUnit != null) {
                VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
    }

    companion object {
        /**
         * Covers every minute of a day, 24 × 60 = 1440 values, counted from midnight.
         */
        val MINUTES_RANGE = 0..1439

        /**
         * Negative sentinels cannot collide with a real percentage read from the attribute.
         */
        private const val SOC_INVALID = -2
        private const val SOC_NO_VALUE = -1

        /**
         * Zoom level passed with the coordinate when opening the charging station search.
         */
        private const val CHARGING_STATION_SEARCH_ZOOM_LEVEL = 15.0
    }
}
