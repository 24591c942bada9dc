/*
 * Turns the departure-time state of an electric vehicle into texts, status lines, picker items and
 * an ordered list of vehicle commands for the departure-time screen. Vehicle attributes are first
 * sorted into VehicleProperty cases (valid with or without unit, no value, invalid) and then
 * mapped to a departure time in minutes or a ZevDepartureTimeMode. The DepartureTimeViewModel
 * extensions read and write that view model's EV assistant parameters and view state.
 * buildCommandList gathers the weekly profiles from the recycler items and emits commands in a
 * fixed order. The error-text mapping handles the same command identifiers that mapRelatedCommands
 * returns and that the command builders set as overrides.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.DayTime
import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.PreconditioningType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig.Action
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.weeklytimepicker.WeeklyTimePickerItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests.StatefulCommand
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Stateless helper: every function takes its inputs as parameters or receivers, so it can be
 * called from any view model instance.
 */
object DepartureTimeMappingHelper {
    const val MAX_WEEKLY_PROFILE_COUNT = 21
    /**
     * Fallback departure time, in the same minutes value that the vehicle attribute carries; used
     * when the attribute is missing or invalid, or holds INVALID_DEPARTURE_TIME.
     */
    const val DEFAULT_ONCE_DEPARTURE_TIME = 450
    /**
     * Sentinel that the vehicle can report in place of a real time; getVehicleDepartureTime
     * replaces it with DEFAULT_ONCE_DEPARTURE_TIME.
     */
    const val INVALID_DEPARTURE_TIME = -1
    const val NO_VALUE = "-"

    /**
     * Formats a weekday and time pair; either half may be null, and when the view mapper returns
     * null for it the deactivated-mode text is shown instead. The 12 or 24 hour choice is read
     * from UnitProvider on each call.
     */
    fun mapToDepartureStringValue(
        viewMapper: DepartureTimeViewMapper,
        departureTimeValuePair: Pair<Day?, Int?>
    ): String =
        viewMapper.mapToWeeklyDepartureTimeWithWeekdayAndTime(
            departureTimeValuePair.first,
            departureTimeValuePair.second,
            is24HourFormat = UnitProvider.is24HourFormat()
        ) ?: viewMapper.mapToDeactivatedModeText()

    /**
     * Returns the vehicle's departure time, or DEFAULT_ONCE_DEPARTURE_TIME when the attribute is
     * not valid, has a null value or unit, reports no value, or holds the INVALID_DEPARTURE_TIME
     * sentinel. For example a valid 600 with a unit yields 600, while a valid -1 yields
     * DEFAULT_ONCE_DEPARTURE_TIME.
     */
    fun VehicleAttribute<Int, ClockHourUnit>.getVehicleDepartureTime(): Int {
        var departureTime = DEFAULT_ONCE_DEPARTURE_TIME
        val attributeValue = value
        val attributeUnit = unit
        // A valid attribute whose value or unit is null is treated as Invalid rather than trusted,
        // so only the ValidWithUnit branch below can change the result.
        val vehicleProperty: VehicleProperty<Int, ClockHourUnit> = when {
            isValid() && attributeValue != null && attributeUnit != null ->
                VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
            isValid() -> VehicleProperty.Invalid()
            isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        when (val vehicleValues = vehicleProperty) {
            is VehicleProperty.ValidWithUnit -> {
                // The vehicle may report -1 in a valid attribute, so the sentinel is caught here
                // and the default used in its place.
                departureTime = if (isDepartureTimeInvalid(vehicleValues.value)) {
                    DEFAULT_ONCE_DEPARTURE_TIME
                } else {
                    vehicleValues.value
                }
            }
            is VehicleProperty.ValidNoUnit,
            is VehicleProperty.NoValue,
            is VehicleProperty.Invalid -> {
                // Keep the default departure time (7:30)
            }
        }

        return departureTime
    }

    private fun isDepartureTimeInvalid(value: Int): Boolean = INVALID_DEPARTURE_TIME == value

    /**
     * Maps day times into weekly time picker items, one item per departure time.
     */
    fun List<DayTime>.mapToWeeklyProfileItems(
        onDeleteWeeklyProfile: (item: WeeklyTimePickerItem) -> Unit,
        is24HourFormat: Boolean = false,
        onItemChanged: () -> Unit,
        onCheckMaxProfileCount: () -> Boolean
    ): List<WeeklyTimePickerItem> = asSequence()
        .distinct()
        .filter { dayTime ->
            dayTime.day != Day.UNKNOWN
        }
        .sortedBy { dayTime -> dayTime.time }
        .groupBy(
            keySelector = { dayTime -> dayTime.time },
            valueTransform = { dayTime -> dayTime.day }
        ).map { (time, days) ->
            val selectedDays = (days.distinct().sorted())
            // Pipeline for the enclosing function: duplicate pairs and UNKNOWN days are dropped,
            // pairs are sorted by time, then grouped by time in that order, so items come out
            // ascending by time and each item's days are distinct and in Day's natural order.
            // Example: (TUE,600), (MON,450), (TUE,450), (MON,450) gives two items: 450 with [MON,
            // TUE] and 600 with [TUE]. An empty input gives no items.
            WeeklyTimePickerItem(
                onItemChanged = onItemChanged,
                onDelete = onDeleteWeeklyProfile,
                onCheckMaxProfileCount = onCheckMaxProfileCount,
                time = time,
                selectedDays = selectedDays,
                is24HourFormat = is24HourFormat,
                false
            )
        }

    /**
     * Builds the status line from the current mode and the change times of the five
     * departure-related attributes; a mode that is NO_VALUE or UNKNOWN falls to the unknown-mode
     * text.
     */
    fun Zev.getStatusLineConfig(viewMapper: DepartureTimeViewMapper): StatusLineConfig {
        val mode =
            departureTimeMode.mapToLocalZevDepartureTimeMode()
        val textId = when (mode) {
            ZevDepartureTimeMode.DISABLED -> viewMapper.mapToDeactivatedModeStatusLinePrimaryText()
            ZevDepartureTimeMode.SINGLE -> viewMapper.mapToOnceModeStatusLinePrimaryText()
            ZevDepartureTimeMode.WEEKLY -> viewMapper.mapToWeeklyModeStatusLinePrimaryText()
            else -> viewMapper.mapToUnknownModeStatusLinePrimaryText()
        }
        // Any of these change times may be null when the attribute has never been reported.
        val lastUpdate = TimeUtils.LatestUpdate.from(
            departureTimeMode.lastChanged?.time,
            departureTime.lastChanged?.time,
            departureTimeWeekday.lastChanged?.time,
            precondAtDeparture.lastChanged?.time,
            precondAtDepartureDisable.lastChanged?.time
        )
        val secondaryText = viewMapper.formatLastCheckedString(lastUpdate)

        return StatusLineConfig(textId, secondaryText)
    }

    /**
     * Chooses the warning text for a failed command by its identifier; identifiers outside the
     * departure-time set give an empty string, so callers can pass any command error through.
     */
    fun mapCommandErrorText(
        viewMapper: DepartureTimeViewMapper,
        commandRequestIdentifier: CommandRequestIdentifier,
        vagCommandError: VagCommandError
    ): String = when (commandRequestIdentifier) {
        // The departure-specific and generic start identifiers share one message set; the same
        // pairing holds for the stop identifiers below.
        CommandRequestIdentifier.ZEV_PRECONDITIONING_START_DEPARTURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_START -> {
            getPrecondStartWarningMessage(vagCommandError, viewMapper)
        }

        CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP_DEPARTURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP -> {
            getPrecondStopWarningMessage(vagCommandError, viewMapper)
        }

        // All four configure identifiers, including those chosen by mapToModeConfigureCommandId,
        // map to the setting-mode messages.
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_DISABLED,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_WEEKLY -> {
            getSettingModeWarningMessage(vagCommandError, viewMapper)
        }

        CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE -> {
            getWeeklyProfilesWarningMessage(vagCommandError, viewMapper)
        }
        else -> ""
    }

    /**
     * The nine identifiers the screen tracks; each has a branch in mapCommandErrorText, so any
     * error for them produces a non-empty message set lookup.
     */
    fun mapRelatedCommands() = listOf(
        CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_START,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_START_DEPARTURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP_DEPARTURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_DISABLED,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_WEEKLY
    )

    /**
     * Maps the vehicle's mode attribute to the screen's mode: a valid non-null value maps one to
     * one, a no-value attribute gives NO_VALUE, and anything else (valid with null value, invalid,
     * or a ValidWithUnit case) gives UNKNOWN.
     */
    fun VehicleAttribute<DepartureTimeMode, NoUnit>.mapToLocalZevDepartureTimeMode(): ZevDepartureTimeMode {
        val modeValue = value
        val vehicleProperty: VehicleProperty<DepartureTimeMode, NoUnit> = when {
            isValid() && modeValue != null -> VehicleProperty.ValidNoUnit(modeValue)
            isValid() -> VehicleProperty.Invalid()
            isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return when (val vehicleValues = vehicleProperty) {
            is VehicleProperty.ValidNoUnit -> {
                when (vehicleValues.value) {
                    DepartureTimeMode.DISABLED -> ZevDepartureTimeMode.DISABLED
                    DepartureTimeMode.SINGLE -> ZevDepartureTimeMode.SINGLE
                    DepartureTimeMode.WEEKLY -> ZevDepartureTimeMode.WEEKLY
                }
            }
            is VehicleProperty.NoValue -> ZevDepartureTimeMode.NO_VALUE
            is VehicleProperty.ValidWithUnit,
            is VehicleProperty.Invalid -> {
                ZevDepartureTimeMode.UNKNOWN
            }
        }
    }

    /**
     * Applies a successful EV assistant response only when the view state already holds a value;
     * otherwise the parameters are left unchanged. The switch takes the vehicle's precondEnabled
     * flag, becomes enabled and loses its error and loading state.
     */
    fun DepartureTimeViewModel.handleEvAssistantSuccess(
        data: DepartureTimeEvAssistantData,
        vehicleNumber: String?
    ) {
        MBLoggerKit.d("EvAssistant Request Success: vin is -> ${data.data.vin}")
        getViewState().value?.let { value ->
            getDepartureTimeEvAssistantConfigParams().isChecked = data.data.precondEnabled
            getDepartureTimeEvAssistantConfigParams().isDisabled = false
            getDepartureTimeEvAssistantConfigParams().isLoading = false
            getDepartureTimeEvAssistantConfigParams().errorContent = ""
            // The control config is rebuilt from the parameters just set, so this call must follow
            // them; the same state object is then posted, which LiveData allows from a background
            // thread.
            updateEvAssistantAdditionalConfig(value, vehicleNumber)
            getViewState().postValue(value)
        }
    }

    /**
     * On error the switch is forced off and disabled, and the error text is kept both on the state
     * and on the parameters; nothing happens when the view state has no value.
     */
    fun DepartureTimeViewModel.handleEvAssistantError(
        errorContent: String,
        vehicleNumber: String?
    ) {
        MBLoggerKit.e("EvAssistant Request Error: $errorContent")
        getViewState().value?.let { state ->
            state.evAssistantErrorContent = errorContent
            getDepartureTimeEvAssistantConfigParams().isChecked = false
            getDepartureTimeEvAssistantConfigParams().isLoading = false
            getDepartureTimeEvAssistantConfigParams().isDisabled = true
            getDepartureTimeEvAssistantConfigParams().errorContent = errorContent
            updateEvAssistantAdditionalConfig(
                state,
                vehicleNumber
            )
            getViewState().postValue(state)
        }
    }

    /**
     * Sets the shared evAssistantStatusCanUpdate flag and refreshes the existing control config
     * from the current parameters. If the state has no config yet, copy is skipped and it stays
     * null; setEvAssistantAdditionalConfig creates one from scratch instead.
     */
    fun DepartureTimeViewModel.updateEvAssistantAdditionalConfig(
        state: DepartureTimeViewState, vehicleNumber: String?
    ) {
        DepartureTimeEvAssistantHelper.evAssistantStatusCanUpdate = true
        // The toggle callback flips isChecked on the parameters first and then passes the new
        // value on, so the request always carries the value the switch now shows.
        state.evAssistantControlConfig = state.evAssistantControlConfig?.copy(
            title = viewMapper.evAssistantTitle(),
            isDisabled = getDepartureTimeEvAssistantConfigParams().isDisabled,
            action = Action.Toggle(
                callback = {
                    getDepartureTimeEvAssistantConfigParams().isChecked =
                        !getDepartureTimeEvAssistantConfigParams().isChecked
                    onEvAssistantSwitchChanged(
                        isChecked = getDepartureTimeEvAssistantConfigParams().isChecked,
                        vehicleNumber
                    )
                },
                isChecked = getDepartureTimeEvAssistantConfigParams().isChecked
            ),
            isLoading = getDepartureTimeEvAssistantConfigParams().isLoading
        )
    }

    /**
     * Builds a fresh control config with the same title, toggle behaviour and loading flag as
     * updateEvAssistantAdditionalConfig, for states that have none yet.
     */
    fun DepartureTimeViewModel.setEvAssistantAdditionalConfig(vehicleNumber: String?): AdditionalControlConfig =
        AdditionalControlConfig(
            title = viewMapper.evAssistantTitle(),
            isDisabled = getDepartureTimeEvAssistantConfigParams().isDisabled,
            action = Action.Toggle(
                callback = {
                    getDepartureTimeEvAssistantConfigParams().isChecked =
                        !getDepartureTimeEvAssistantConfigParams().isChecked
                    onEvAssistantSwitchChanged(
                        isChecked = getDepartureTimeEvAssistantConfigParams().isChecked,
                        vehicleNumber
                    )
                },
                isChecked = getDepartureTimeEvAssistantConfigParams().isChecked
            ),
            isLoading = getDepartureTimeEvAssistantConfigParams().isLoading
        )

    /**
     * With a null vehicle number no request is made, although the toggle callback has already
     * flipped isChecked.
     */
    private fun DepartureTimeViewModel.onEvAssistantSwitchChanged(
        isChecked: Boolean,
        vehicleNumber: String?
    ) {
        vehicleNumber?.let {
            // Marks the request as started before sending the new status.
            startEvAssistantRequest()
            updateEvAssistantStatus(
                vehicleNumber = it,
                isChecked = isChecked
            )
        }
    }

    /**
     * Returns the commands to send, in order; a null vehicle number gives an empty list. In weekly
     * mode the profiles command comes first, preceded by a DISABLED mode command when no profiles
     * remain. Example: weekly mode, two picker items, mode changed, precondition unchanged gives
     * [WeekProfileConfigure, ZevPreconditioningConfigure(WEEKLY)].
     */
    fun DepartureTimeViewModel.buildCommandList(
        departureTime: Int,
        vehicleNumber: String?
    ): MutableList<StatefulCommand> {
        val commandList = mutableListOf<StatefulCommand>()
        // Profiles are read from the current recycler items, not from the vehicle, so unsaved
        // edits in the pickers are what get sent.
        val weeklyProfiles = getItems().buildWeeklyProfilesFromItems()
        vehicleNumber?.let {
            // The weekly profiles command is added even when the list is empty, after the DISABLED
            // command.
            if (currentDepartureTimeMode == ZevDepartureTimeMode.WEEKLY) {
                /**
                 * Call the command `disabled` first to ensure that it executes before saving profiles
                 */
                if (weeklyProfiles.isEmpty()) {
                    commandList.addDepartureTimeModeCommand(it, departureTime, ZevDepartureTimeMode.DISABLED)
                }
                commandList.addWeeklyCommand(it, weeklyProfiles)
            }
            /**
             * Departure time mode shall not be configured when departure time is unknown.
             */
            if (!isDepartureTimeUnknown() &&
                (hasDepartureTimeModeChanged() || actualDepartureTime == null || actualDepartureTime != departureTime) &&
                (currentDepartureTimeMode != ZevDepartureTimeMode.WEEKLY || weeklyProfiles.isNotEmpty())
            ) {
                // Skipped in weekly mode with no profiles, so the DISABLED command added above is
                // the only mode command in that case.
                commandList.addDepartureTimeModeCommand(
                    vehicleNumber = it,
                    departureTime = departureTime,
                    zevDepartureTimeMode = currentDepartureTimeMode
                )
            }

            // The precondition command is added last, and only when departure time is active and
            // the precondition state differs.
            if (isDepartureTimeActive() && hasPrecondStateChanged()) {
                commandList.addPrecondAtDepartureCommand(
                    vehicleNumber = it,
                    departureTime = departureTime,
                    preconditioningType = when (currentDepartureTimeMode) {
                        // SINGLE always uses DEPARTURE; WEEKLY uses DEPARTURE_WEEKLY only when the
                        // box is checked, so a weekly stop is sent as a DEPARTURE stop; any other
                        // mode sends UNKNOWN.
                        ZevDepartureTimeMode.SINGLE -> PreconditioningType.DEPARTURE
                        ZevDepartureTimeMode.WEEKLY -> {
                            if (isPrecondAtDepartureChecked()) {
                                PreconditioningType.DEPARTURE_WEEKLY
                            } else {
                                PreconditioningType.DEPARTURE
                            }
                        }
                        else -> {
                            PreconditioningType.UNKNOWN
                        }
                    },
                    checked = isPrecondAtDepartureChecked()
                )
            }
        }

        return commandList
    }

    /**
     * Turns one picker item into one DayTime per distinct selected day, all sharing the picker's
     * current time as an Int; no days gives an empty list.
     */
    @Suppress("MagicNumber")
    fun WeeklyTimePickerItem.mapToDayTimeList(): List<DayTime> = selectedDays
        .value
        .distinct()
        .map { day ->
            DayTime(day, currentTime.value.toInt())
        }

    /**
     * Concatenates the DayTime lists of every picker item in item order; rows of other types are
     * ignored, and a list without pickers gives an empty result.
     */
    fun MutableLiveArrayList<DynamicRecyclerItem>.buildWeeklyProfilesFromItems(): List<DayTime> = value
        .filterIsInstance<WeeklyTimePickerItem>()
        .fold(mutableListOf<DayTime>()) { acc, item ->
            acc.apply {
                addAll(item.mapToDayTimeList())
            }
        }

    /**
     * NO_VALUE and UNKNOWN fall back to the generic configure identifier.
     */
    private fun mapToModeConfigureCommandId(
        currentDepartureTimeMode: ZevDepartureTimeMode
    ): CommandRequestIdentifier = when (currentDepartureTimeMode) {
        ZevDepartureTimeMode.DISABLED -> CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_DISABLED
        ZevDepartureTimeMode.SINGLE -> CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE
        ZevDepartureTimeMode.WEEKLY -> CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_WEEKLY
        else -> CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE
    }

    /**
     * Only DEPARTURE gets the departure-specific stop identifier; DEPARTURE_WEEKLY and UNKNOWN use
     * the generic one.
     */
    private fun mapPrecondStopCommandIdentifier(type: PreconditioningType) = when (type) {
        PreconditioningType.DEPARTURE -> CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP_DEPARTURE
        else -> CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP
    }

    /**
     * Same rule for start: only DEPARTURE maps to the departure-specific identifier.
     */
    private fun mapStartCommandIdentifier(type: PreconditioningType) = when (type) {
        PreconditioningType.DEPARTURE -> CommandRequestIdentifier.ZEV_PRECONDITIONING_START_DEPARTURE
        else -> CommandRequestIdentifier.ZEV_PRECONDITIONING_START
    }

    /**
     * For FAILED the view mapper may substitute a more specific ACP text, with the generic failed
     * text as fallback; the other three cases each have a fixed text. The same pattern repeats in
     * the three helpers below.
     */
    private fun getPrecondStartWarningMessage(
        vagCommandError: VagCommandError,
        viewMapper: DepartureTimeViewMapper
    ) =
        vagCommandError.getBaseCommandError().let {
            when (it) {
                BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToPrecondStartWarningFailed()
                )
                BaseCommandError.OVERWRITTEN -> viewMapper.mapToPrecondStartWarningOverwritten()
                BaseCommandError.REJECTED -> viewMapper.mapToPrecondStartWarningRejected()
                BaseCommandError.TIMEOUT -> viewMapper.mapToPrecondStartWarningTimeout()
            }
        }

    private fun getPrecondStopWarningMessage(
        vagCommandError: VagCommandError,
        viewMapper: DepartureTimeViewMapper
    ) =
        vagCommandError.getBaseCommandError().let {
            when (it) {
                BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToPrecondStopWarningFailed()
                )
                BaseCommandError.OVERWRITTEN -> viewMapper.mapToPrecondStopWarningOverwritten()
                BaseCommandError.REJECTED -> viewMapper.mapToPrecondStopWarningRejected()
                BaseCommandError.TIMEOUT -> viewMapper.mapToPrecondStopWarningTimeout()
            }
        }

    private fun getSettingModeWarningMessage(
        vagCommandError: VagCommandError,
        viewMapper: DepartureTimeViewMapper
    ) =
        vagCommandError.getBaseCommandError().let {
            when (it) {
                BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToSettingDepartureTimeModeStopWarningFailed()
                )
                BaseCommandError.OVERWRITTEN ->
                    viewMapper.mapToSettingDepartureTimeModeStopWarningOverwritten()
                BaseCommandError.REJECTED ->
                    viewMapper.mapToSettingDepartureTimeModeStopWarningRejected()
                BaseCommandError.TIMEOUT ->
                    viewMapper.mapToSettingDepartureTimeModeStopWarningTimeout()
            }
        }

    private fun getWeeklyProfilesWarningMessage(
        vagCommandError: VagCommandError,
        viewMapper: DepartureTimeViewMapper
    ) =
        vagCommandError.getBaseCommandError().let {
            when (it) {
                BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToSettingWeeklyProfilesWarningFailed()
                )
                BaseCommandError.OVERWRITTEN ->
                    viewMapper.mapToSettingWeeklyProfilesWarningOverwritten()
                BaseCommandError.REJECTED ->
                    viewMapper.mapToSettingWeeklyProfilesWarningRejected()
                BaseCommandError.TIMEOUT ->
                    viewMapper.mapToSettingWeeklyProfilesWarningTimeout()
            }
        }

    /**
     * The profiles are sent as given, so an empty list configures the vehicle with no time
     * profiles.
     */
    private fun MutableList<StatefulCommand>.addWeeklyCommand(
        vehicleNumber: String,
        weeklyProfiles: List<DayTime>
    ) = add(
        StatefulCommand(
            commandRequest = VehicleCommand.WeekProfileConfigure(
                vin = vehicleNumber,
                timeProfiles = weeklyProfiles
            )
        )
    )

    /**
     * The vehicle mode is picked by position: ZevDepartureTimeMode's ordinal indexes
     * DepartureTimeMode.values(), so the constants used here must appear in the same order in both
     * enums.
     */
    private fun MutableList<StatefulCommand>.addDepartureTimeModeCommand(
        vehicleNumber: String,
        departureTime: Int,
        zevDepartureTimeMode: ZevDepartureTimeMode
    ) = add(
        StatefulCommand(
            commandRequest = VehicleCommand.ZevPreconditioningConfigure(
                vin = vehicleNumber,
                departureTime = departureTime,
                mode = DepartureTimeMode.values()[zevDepartureTimeMode.ordinal]
            ),
            overriddenCommandRequestIdentifier = mapToModeConfigureCommandId(
                zevDepartureTimeMode
            )
        )
    )

    /**
     * A checked precondition sends a start command with the departure time; an unchecked one sends
     * a stop, which carries no departure time. Each overrides its identifier so the error text can
     * match the type.
     */
    private fun MutableList<StatefulCommand>.addPrecondAtDepartureCommand(
        vehicleNumber: String,
        departureTime: Int,
        preconditioningType: PreconditioningType,
        checked: Boolean
    ) = add(
        if (checked) {
            StatefulCommand(
                commandRequest = VehicleCommand.ZevPreconditioningStart(
                    vin = vehicleNumber,
                    departureTime = departureTime,
                    preconditioningType = preconditioningType
                ),
                overriddenCommandRequestIdentifier = mapStartCommandIdentifier(preconditioningType)
            )
        } else {
            StatefulCommand(
                commandRequest = VehicleCommand.ZevPreconditioningStop(
                    vin = vehicleNumber,
                    preconditioningType = preconditioningType
                ),
                overriddenCommandRequestIdentifier = mapPrecondStopCommandIdentifier(preconditioningType)
            )
        }
    )
}
