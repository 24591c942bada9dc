/*
 * Runs the charging-programs page: it holds one editable ChargeProgramSetting per program
 * (DEFAULT, HOME, WORK), fills them from vehicle status, and publishes a ChargingProgramsViewState
 * of optional additional controls and SOC picker configs. Each vehicle status update is cached,
 * spinner values and per-program parameters are refreshed when the base class allows UI updates,
 * the activated program is flagged, and the whole view state is rebuilt. User actions (choosing a
 * program, moving a SOC spinner, flipping a toggle) change only the selected setting, then copy
 * the current view state with freshly built controls and recheck the save button. Saving or
 * activating sends a ChargeProgramConfigure command, plus a ChargeControlConfigure command for
 * HOME, through the base class command path. A feature-flag listener is registered in init and
 * removed in onCleared, and a flag change replays the cached status.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.AcChargingCurrentLimitation
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit.PERCENT
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper.SocType.MAX
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper.SocType.MIN
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapToChargingPrograms
import com.ixtatia.mycar.shared.extension.mapToSelectedChargingProgram
import com.ixtatia.mycar.shared.extension.getLatestChargingProgramUpdateTime
import com.ixtatia.mycar.shared.extension.isInstantProgramActivated
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys

class ChargingProgramsViewModel(
    private val viewMapper: ChargingProgramsViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider,
    private val launchDarklyFeatureService: FeatureService,
    mHelper: MHelper
) : BaseSaveActionDialogViewModel(myCarProvider), OnFeatureChangedListener {

    /**
     * Provides the SOC value list shared by the max and min pickers; the spinner indices stored in
     * the settings are positions in its spinnerValues.
     */
    private val socSpinnerHelper = SocSpinnerHelper()
    /**
     * Index into chargeProgramSettings; -1 means nothing is selected yet, so getSelectedSetting()
     * returns null until updateCurrentSelectedChargeProgram is called.
     */
    private var currentSelectedChargeProgramIndex: Int = -1

    /**
     * Removes the flag listener registered in init, so a cleared view model no longer receives
     * onFeatureChanged.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterForFeatureKeys(launchDarklyFeatureService, "ris-mycar-zev-maxsoc")
    }

    /**
     * Registers this object as the listener for the max-SOC flag; a change arrives in
     * onFeatureChanged and rebuilds the page from the cached status.
     */
    init {
        registerForFeatureKeys(launchDarklyFeatureService, "ris-mycar-zev-maxsoc")
    }

    val viewState = MutableLiveData<ChargingProgramsViewState>()

    /**
     * Only the charge-program configure identifiers get a warning text; any other identifier
     * yields an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier) =
        when (id) {
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE,
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_DEFAULT,
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_HOME,
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_WORK -> getChargeConfigureErrorMessageForCommand(
                vagCommandError
            )
            else -> ""
        }

    /**
     * Every additional control and the disable check ask whether any of these three configure
     * commands is running.
     */
    override fun getRelatedCommands() = listOf(
        CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_WORK,
        CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_HOME,
        CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_DEFAULT
    )

    /**
     * Set on each status update from the vehicle's selected program; it is null or a program with
     * no settings entry (INSTANT, UNKNOWN) when none of the three is active.
     */
    var activatedChargingProgram: ChargingProgram? = null
    var chargingProgramsCapabilities = ChargingProgramsCapabilities.create(mHelper)
    private var cachedVehicleStatus: VehicleStatus? = null
    private var cachedInitialViewState: ChargingProgramsViewState? = null
    /**
     * Fixed order: index 0 is DEFAULT, 1 is HOME, 2 is WORK, and currentSelectedChargeProgramIndex
     * addresses this list directly.
     */
    private val chargeProgramSettings: List<MutableLiveData<ChargeProgramSetting>> = listOf(
        MutableLiveData<ChargeProgramSetting>(ChargeProgramSetting(ChargingProgram.DEFAULT)),
        MutableLiveData(ChargeProgramSetting(ChargingProgram.HOME)),
        MutableLiveData(ChargeProgramSetting(ChargingProgram.WORK))
    )

    /**
     * The status is cached first, so later user actions, feature changes and cancel can rebuild
     * controls without a new update.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        cachedVehicleStatus = status
        activatedChargingProgram = status.zev.mapToSelectedChargingProgram()
        // When the base class says the UI may not be updated, spinner values and parameters stay
        // as they are, so pending user edits survive the incoming status.
        if (shouldUpdateUi) {
            socSpinnerHelper.updateSpinnerValues(status, MAX)
            updateChargeProgramParameters(status)
        }
        // Clears every flag before setting the match, so at most one entry is activated; if the
        // active program is INSTANT or UNKNOWN, none is.
        chargeProgramSettings.forEach { it.value?.isActivated = false }
        chargeProgramSettings.find { it.value?.type == activatedChargingProgram }?.value?.isActivated = true
        // The status line is left alone while a command is running or a blocking state exists, so
        // it does not overwrite progress or blocking feedback.
        if (!isCommandRunning && blockingState == null) {
            activatedChargingProgram?.let { setLeafPageStatus(status, it) }
        }
        viewState.value = ChargingProgramsViewState(
            chargeProgramSettings = chargeProgramSettings,
            additionalControlMaxSocConfig = getMaxSocConfig(),
            additionalControlLocationBasedConfig = getLocationBasedConfig(),
            additionalControlAutoUnlockConfig = getAutoUnlockConfig(),
            additionalControlEcoChargingConfig = getEcoChargingConfig(),
            additionalControlBidirectionalConfig = getBidirectionalChargingConfig(),
            additionalControlMinSocConfig = getMinSocConfig(),
            additionalControlAcChargingLimitConfig = getAcChargingCurrentLimitConfig(),
            maxSocPickerDialogConfig = socSpinnerHelper.getPickerConfig(
                viewMapper.mapToMaxSocDialogTitle(),
                viewMapper.mapToSocDialogNegativeLabel(),
                viewMapper.mapToSocDialogPositiveLabel()
            ) {
                // Formats each spinner value as a percentage label for the picker rows.
                viewMapper.mapPercentage(
                    it.toString(),
                    PERCENT
                )
            },
            minSocPickerDialogConfig = socSpinnerHelper.getPickerConfig(
                viewMapper.mapToMinSocDialogTitle(),
                viewMapper.mapToSocDialogNegativeLabel(),
                viewMapper.mapToSocDialogPositiveLabel()
            ) {
                viewMapper.mapPercentage(
                    it.toString(),
                    PERCENT
                )
            },
            hasBlockingCondition = blockingState != null
        )
        // Snapshot of the rebuilt state that onCancelButtonClicked restores.
        cachedInitialViewState = viewState.value
        setSaveButtonEnabled(canBeSaved())
    }

    /**
     * Replaces each setting with a copy rather than mutating it, so LiveData observers receive a
     * new value; commandsRunning covers only that program's own configure identifier.
     */
    fun updateDisableStatusOnCommandStatusChange() {
        chargeProgramSettings.forEach {
            if (it.value != null) {
                val type = it.value?.type
                val copy = it.value?.copy(
                    commandsRunning = areCommandsRunning(listOf(getRightCommandIdentifier(type)))
                )
                it.value = copy
            } else {
                it.value = null
            }
        }
        // Before the first status update the view state was never built, so there is nothing to
        // refresh.
        if (cachedVehicleStatus != null) {
            viewState.value = viewState.value?.copy(
                additionalControlMaxSocConfig = getMaxSocConfig(),
                additionalControlLocationBasedConfig = getLocationBasedConfig(),
                additionalControlAutoUnlockConfig = getAutoUnlockConfig()
            )
        }
    }

    fun updateCurrentSelectedChargeProgram(index: Int) {
        // Runs before the index changes, so the reset hits the program being left, not the one
        // being selected.
        getSelectedSetting()?.reset() // reset old unsaved configuration
        setSaveButtonEnabled(false)
        currentSelectedChargeProgramIndex = index
        if (cachedVehicleStatus != null) {
            viewState.value = viewState.value?.copy(
                additionalControlMaxSocConfig = getMaxSocConfig(),
                additionalControlLocationBasedConfig = getLocationBasedConfig(),
                additionalControlAutoUnlockConfig = getAutoUnlockConfig(),
                additionalControlEcoChargingConfig = getEcoChargingConfig(),
                additionalControlBidirectionalConfig = getBidirectionalChargingConfig(),
                additionalControlMinSocConfig = getMinSocConfig(),
                additionalControlAcChargingLimitConfig = getAcChargingCurrentLimitConfig()
            )
        }
    }

    /**
     * Any flag change reruns the full status update, which rechecks max-SOC visibility; before the
     * first status nothing happens.
     */
    override fun onFeatureChanged(key: String) {
        cachedVehicleStatus?.let { onVehicleStatusUpdate(it) }
    }

    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        // Puts back the snapshot, then reapplies vehicle values, which sets the selected spinner
        // and toggle values back to the activated ones.
        viewState.value = cachedInitialViewState
        cachedVehicleStatus?.let { updateChargeProgramParameters(it) }
    }

    override fun onSaveButtonClicked() {
        // An index outside spinnerValues gives null, which is sent as a missing SOC value.
        val minSoc = getSelectedSetting()?.let {
            socSpinnerHelper.spinnerValues.getOrNull(it.currentSelectedMinSocSpinnerIndex)
        }
        val maxSoc = getSelectedSetting()?.let {
            socSpinnerHelper.spinnerValues.getOrNull(it.currentSelectedMaxSocSpinnerIndex)
        }
        // The command targets the activated program while the values come from the selected
        // setting; additional controls are only enabled when these are the same entry, see
        // areAdditionalControlsDisabled. With no activated program nothing is sent and nothing is
        // logged.
        activatedChargingProgram?.let { chargeProgram ->
            getVehicleNumber()?.let { vehicleId ->
                setSaveButtonEnabled(false)
                val chargeProgramCommands: ArrayList<VehicleCommand<*>> = ArrayList()
                chargeProgramCommands.add(
                    VehicleCommand.ChargeProgramConfigure(
                        vehicleId = vehicleId,
                        chargingProgram = chargeProgram,
                        maxSoc = maxSoc,
                        locationBasedCharging = getSelectedSetting()?.locationBased,
                        autoUnlock = getSelectedSetting()?.autoUnlock,
                        ecoCharging = getSelectedSetting()?.ecoCharging
                    )
                )
                // Min SOC and bidirectional charging are sent as a separate ChargeControlConfigure
                // command, and only for HOME; both commands go out in one request under one
                // identifier.
                if (chargeProgram == ChargingProgram.HOME) {
                    chargeProgramCommands.add(
                        VehicleCommand.ChargeControlConfigure(
                            vehicleId = vehicleId,
                            minSoc = minSoc,
                            bidirectionalCharging = getSelectedSetting()?.bidirectionalCharging
                        )
                    )
                }
                sendMyCarCommand(
                    VehicleApiCarCommandRequests(
                        chargeProgramCommands, getRightCommandIdentifier(
                            chargeProgram
                        )
                    )
                )
            } ?: MBLoggerKit.d(message = "Can't configure charging programs: missing VIN")
        }
    }

    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        val state = super.checkBlockingState(status)
        // a critical starter battery takes precedence over the instant program state
        if (state == BlockingState.STARTER_BATTERY_CRITICAL) return state
        // Any other state from the base class is dropped: the result is RANGE_ASSIST_ACTIVATED
        // while the instant program is on, else null.
        return if (status.zev.isInstantProgramActivated()) BlockingState.RANGE_ASSIST_ACTIVATED else null
    }

    fun setLeafPageStatus(vehicleStatus: VehicleStatus, chargingProgram: ChargingProgram) {
        setupStatusLine(
            StatusLineConfig(
                getPrimaryText(chargingProgram),
                viewMapper.formatLastCheckedString(vehicleStatus.getLatestChargingProgramUpdateTime())
            )
        )
    }

    /**
     * The when covers every ChargingProgram value; INSTANT and UNKNOWN have no settings entry and
     * show the no-value text.
     */
    private fun getPrimaryText(chargingProgram: ChargingProgram) = when (chargingProgram) {
        ChargingProgram.DEFAULT -> viewMapper.mapToDefaultChargingProgramActivated()
        ChargingProgram.HOME -> viewMapper.mapToHomeChargingProgramActivated()
        ChargingProgram.WORK -> viewMapper.mapToWorkChargingProgramActivated()
        ChargingProgram.INSTANT -> viewMapper.mapToNoValue()
        ChargingProgram.UNKNOWN -> viewMapper.mapToNoValue()
    }

    /**
     * getOrNull keeps the -1 start value and any out-of-range index from throwing; callers treat
     * null as no selection.
     */
    fun getSelectedSetting() = chargeProgramSettings.getOrNull(currentSelectedChargeProgramIndex)?.value

    private fun getMaxSocConfig(): AdditionalControlConfig? {
        // Hidden entirely when the flag is off or the vehicle cannot configure max SOC; an
        // unresolvable SOC value keeps it visible but disabled.
        if (!featureVisibilityChecker.isFeatureVisible("ris-mycar-zev-maxsoc") ||
            !chargingProgramsCapabilities.isMaxSocConfigurable
        ) return null
        val additionalText = getFormattedSocText(MAX)
        return AdditionalControlConfig(
            title = viewMapper.mapToMaxSocTitle(),
            value = additionalText,
            isDisabled = areAdditionalControlsDisabled() || areCommandsRunning(getRelatedCommands()) || (additionalText == null),
            action = AdditionalControlConfig.Action.Next {
                // The page opens the max-SOC picker from this queued command; the choice comes
                // back through onSpinnerValueChanged.
                commandQueue.send(Command.Picker.OpenSocPicker(MAX))
            }
        )
    }

    /**
     * Shown only when the selected setting has a location-based value; inside run, this is that
     * flag. It has no action, so it only displays on or off.
     */
    private fun getLocationBasedConfig() = getSelectedSetting()?.locationBased?.run {
        AdditionalControlConfig(
            title = viewMapper.mapToLocationBasedTitle(),
            value = if (this) viewMapper.mapToLocationBasedOn() else viewMapper.mapToLocationBasedOff(),
            isDisabled = areAdditionalControlsDisabled()
        )
    }

    private fun getAutoUnlockConfig(): AdditionalControlConfig? {
        // Each builder overwrites the cancel snapshot with the view state as it is at that moment,
        // before the new controls are merged in.
        cachedInitialViewState = viewState.value
        return getSelectedSetting()?.autoUnlock?.run {
            var text: String? = null
            var action: AdditionalControlConfig.Action? = null
            // A changeable vehicle gets a toggle with no text; otherwise the on/off state is shown
            // as text with no action.
            if (getSelectedSetting()?.autoUnlockChangeable == true) {
                action = AdditionalControlConfig.Action.Toggle(
                    callback = {
                        getSelectedSetting()?.toggleSelectedAutoUnlockFlag()
                        setSaveButtonEnabled(canBeSaved())
                    },
                    isChecked = getSelectedSetting()?.autoUnlock == true
                )
            } else {
                text = if (getSelectedSetting()?.autoUnlock == true) {
                    viewMapper.mapToAutoUnlockOn()
                } else {
                    viewMapper.mapToAutoUnlockOff()
                }
            }

            // Stays visible but disabled while any related configure command runs.
            AdditionalControlConfig(
                title = viewMapper.mapToAutoUnlockTitle(),
                value = text,
                isDisabled = areAdditionalControlsDisabled() || areCommandsRunning(getRelatedCommands()),
                action = action
            )
        }
    }

    /**
     * Eco charging config will be displayed only if available through selected charge program configuration
     */
    private fun getEcoChargingConfig(): AdditionalControlConfig? {
        // Same snapshot overwrite as the other builders; the toggle callback flips the pending
        // flag and rechecks saving.
        cachedInitialViewState = viewState.value
        return getSelectedSetting()?.ecoCharging?.run {
            AdditionalControlConfig(
                title = viewMapper.mapToEcoChargingTitle(),
                value = null,
                isDisabled = areAdditionalControlsDisabled() || areCommandsRunning(getRelatedCommands()),
                action = AdditionalControlConfig.Action.Toggle(
                    callback = {
                        getSelectedSetting()?.toggleSelectedEcoChargingFlag()
                        setSaveButtonEnabled(canBeSaved())
                    },
                    isChecked = getSelectedSetting()?.ecoCharging == true
                )
            )
        }
    }

    /**
     * Bidirectional charging config will be displayed only if available through selected charge program configuration
     */
    private fun getBidirectionalChargingConfig(): AdditionalControlConfig? {
        // Returns null, so the control is hidden, when the setting has no bidirectional value;
        // updateChargeProgramParameters provides one only for HOME with a valid status attribute.
        cachedInitialViewState = viewState.value
        return getSelectedSetting()?.bidirectionalCharging?.run {
            AdditionalControlConfig(
                title = viewMapper.mapToBidirectionalChargingTitle(),
                isDisabled = areAdditionalControlsDisabled() || areCommandsRunning(getRelatedCommands()),
                action = AdditionalControlConfig.Action.Toggle(
                    callback = {
                        getSelectedSetting()?.toggleSelectedBidirectionalChargingFlag()
                        setSaveButtonEnabled(canBeSaved())
                    },
                    isChecked = getSelectedSetting()?.bidirectionalCharging == true
                )
            )
        }
    }

    /**
     * Only an explicit hasMinSoc of false hides it. With no selection, null == false is false, so
     * the control is still built with a null value, and that null makes it disabled.
     */
    private fun getMinSocConfig(): AdditionalControlConfig? {
        cachedInitialViewState = viewState.value
        if (getSelectedSetting()?.hasMinSoc == false) return null
        val additionalText = getFormattedSocText(MIN)
        return AdditionalControlConfig(
            title = viewMapper.mapToMinSocTitle(),
            value = additionalText,
            isDisabled = areAdditionalControlsDisabled() || areCommandsRunning(getRelatedCommands()) || (additionalText == null),
            action = AdditionalControlConfig.Action.Next {
                // The picker result returns through onSpinnerValueChanged with MIN.
                commandQueue.send(Command.Picker.OpenSocPicker(MIN))
            }
        )
    }

    /**
     * Read-only: missing and UNKNOWN limits hide it, and no isDisabled or action is passed, so the
     * config's defaults apply.
     */
    private fun getAcChargingCurrentLimitConfig(): AdditionalControlConfig? {
        cachedInitialViewState = viewState.value
        if (getSelectedSetting()?.acChargingCurrentLimitation == null ||
            getSelectedSetting()?.acChargingCurrentLimitation == AcChargingCurrentLimitation.UNKNOWN
        ) return null
        return AdditionalControlConfig(
            title = viewMapper.mapToAcChargingCurrentLimitationTitle(),
            value = viewMapper.mapToAcChargingCurrentLimitation(getSelectedSetting()?.acChargingCurrentLimitation)
        )
    }

    /**
     * Disabled when a blocking state exists, a related command runs, or the selected index differs
     * from the first activated entry. Example: HOME (1) activated and WORK (2) selected gives 2 !=
     * 1, disabled. If no entry is activated, indexOfFirst gives -1, so the clause is false only
     * while nothing is selected.
     */
    private fun areAdditionalControlsDisabled() =
        !(blockingState == null && !areCommandsRunning(getRelatedCommands())) ||
            (
                currentSelectedChargeProgramIndex !=
                    chargeProgramSettings.indexOfFirst { it.value?.isActivated ?: false }
                )

    /**
     * Picks the pending index for the given SOC type and formats the spinner value at it, e.g.
     * index 3 becomes spinnerValues[3] with a percent unit; a missing setting or an out-of-range
     * index yields null.
     */
    private fun getFormattedSocText(socType: SocSpinnerHelper.SocType): String? {
        val index =
            if (socType == MAX) getSelectedSetting()?.currentSelectedMaxSocSpinnerIndex
            else getSelectedSetting()?.currentSelectedMinSocSpinnerIndex
        return index?.let {
            socSpinnerHelper.spinnerValues.getOrNull(it)?.run {
                viewMapper.getValueWithUnit(this.toString(), PERCENT)
            }
        }
    }

    /**
     * HOME and WORK have their own identifiers; DEFAULT, INSTANT, UNKNOWN and null all fall back
     * to the default identifier.
     */
    private fun getRightCommandIdentifier(chargeProgram: ChargingProgram?): CommandRequestIdentifier {
        return when (chargeProgram) {
            ChargingProgram.HOME -> CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_HOME
            ChargingProgram.WORK -> CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_WORK
            else -> CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_DEFAULT
        }
    }

    /**
     * Saving needs a selected setting that reports pending savable changes and no blocking state.
     */
    private fun canBeSaved(): Boolean {
        getSelectedSetting()?.let { setting ->
            if (setting.canBeSaved() && blockingState == null) return true
        }
        return false
    }

    /**
     * Copies the vehicle's values into each settings entry whose type matches a mapped program;
     * entries with no match keep their previous values.
     */
    private fun updateChargeProgramParameters(status: VehicleStatus) {
        val chargeParamsList = status.zev.mapToChargingPrograms()
        chargeProgramSettings.forEach { settingEntry ->
            chargeParamsList?.find { it.program == settingEntry.value?.type }?.let { param ->
                settingEntry.value?.chargingProgramParameter = param
                // Both the activated and the selected index are set from the vehicle value, so
                // right after this no edit is pending; a null max SOC is looked up as 0.
                settingEntry.value?.currentActivatedMaxSocSpinnerIndex =
                    socSpinnerHelper.calcCurrentIndex(param.maxSoc ?: 0)
                settingEntry.value?.currentSelectedMaxSocSpinnerIndex = socSpinnerHelper.calcCurrentIndex(param.maxSoc ?: 0)
                settingEntry.value?.currentSelectedAutoUnlockToggle = param.autoUnlock
                settingEntry.value?.autoUnlockChangeable = chargingProgramsCapabilities.chargingAutoUnlockChangeable
                // Auto unlock and location-based charging are offered only for the HOME and WORK
                // entries.
                if (param.program != ChargingProgram.DEFAULT) {
                    settingEntry.value?.hasAutoUnlock = true
                    settingEntry.value?.hasLocationBased = true
                }
                if (param.program == ChargingProgram.HOME) {
                    // only values of valid attributes are taken over
                    val bidirectionalChargingActive = status.zev.bidirectionalChargingActive
                    if (bidirectionalChargingActive.isValid()) {
                        bidirectionalChargingActive.value?.let {
                            settingEntry.value?.currentActivatedBidirectionalToggle = (it == ActiveState.ACTIVE)
                            settingEntry.value?.currentSelectedBidirectionalToggle = (it == ActiveState.ACTIVE)
                            settingEntry.value?.hasBidirectionalCharging = true
                        }
                    }
                    val minSoc = status.zev.minSoc
                    // Min SOC also needs a unit before it is taken over.
                    if (minSoc.isValid() && minSoc.unit != null) {
                        minSoc.value?.let {
                            settingEntry.value?.currentActivatedMinSocSpinnerIndex = socSpinnerHelper.calcCurrentIndex(it)
                            settingEntry.value?.currentSelectedMinSocSpinnerIndex = socSpinnerHelper.calcCurrentIndex(it)
                            settingEntry.value?.hasMinSoc = true
                        }
                    }
                    val acChargingCurrentLimitation = status.zev.acChargingCurrentLimitation
                    if (acChargingCurrentLimitation.isValid()) {
                        acChargingCurrentLimitation.value?.let {
                            settingEntry.value?.currentActivatedAcChargingCurrentLimitation = it
                            settingEntry.value?.hasAcChargingCurrentLimitation = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike save, this sends the selected setting's stored vehicle parameters and activated
     * values, not pending spinner or toggle edits, to switch the given program on.
     */
    fun activateChargeProgram(chargeProgram: ChargingProgram) {
        getVehicleNumber()?.let { vehicleId ->
            val chargeProgramCommands: ArrayList<VehicleCommand<*>> = ArrayList()
            chargeProgramCommands.add(
                VehicleCommand.ChargeProgramConfigure(
                    vehicleId = vehicleId,
                    chargingProgram = chargeProgram,
                    maxSoc = getSelectedSetting()?.chargingProgramParameter?.maxSoc,
                    locationBasedCharging = getSelectedSetting()?.chargingProgramParameter?.locationBasedCharging,
                    autoUnlock = getSelectedSetting()?.chargingProgramParameter?.autoUnlock,
                    ecoCharging = getSelectedSetting()?.chargingProgramParameter?.ecoCharging
                )
            )
            // For HOME the min SOC comes from the activated spinner index, not the selected one,
            // so unsaved min SOC edits are not sent.
            if (chargeProgram == ChargingProgram.HOME) {
                val minSoc = getSelectedSetting()?.let {
                    socSpinnerHelper.spinnerValues.getOrNull(it.currentActivatedMinSocSpinnerIndex)
                }
                chargeProgramCommands.add(
                    VehicleCommand.ChargeControlConfigure(
                        vehicleId = vehicleId,
                        minSoc = minSoc,
                        bidirectionalCharging = getSelectedSetting()?.currentActivatedBidirectionalToggle
                    )
                )
            }
            val commandIdentifier = getRightCommandIdentifier(chargeProgram)
            sendMyCarCommand(VehicleApiCarCommandRequests(chargeProgramCommands, commandIdentifier))
        } ?: MBLoggerKit.d(message = "Can't configure charging programs: missing VIN")
    }

    /**
     * Each of the four base command errors maps to its own charge-program warning text.
     */
    private fun getChargeConfigureErrorMessageForCommand(vagCommandError: VagCommandError) = when (vagCommandError.getBaseCommandError()) {
        BaseCommandError.FAILED -> viewMapper.mapToChargeProgramWarningFailed()
        BaseCommandError.OVERWRITTEN -> viewMapper.mapToChargeProgramWarningOverwritten()
        BaseCommandError.REJECTED -> viewMapper.mapToChargeProgramWarningRejected()
        BaseCommandError.TIMEOUT -> viewMapper.mapToChargeProgramWarningTimeout()
    }

    /**
     * Any type other than MAX writes the min index; only the selected setting changes, and the
     * activated indices stay for comparison when saving.
     */
    fun onSpinnerValueChanged(newIndex: Int, socType: SocSpinnerHelper.SocType) {
        cachedInitialViewState = viewState.value
        getSelectedSetting()?.let {
            if (socType == MAX) {
                it.currentSelectedMaxSocSpinnerIndex = newIndex
            } else {
                it.currentSelectedMinSocSpinnerIndex = newIndex
            }
        }
        // Only the SOC and auto-unlock controls are rebuilt here, and only after a status has been
        // cached.
        if (cachedVehicleStatus != null) {
            viewState.value = viewState.value?.copy(
                additionalControlMaxSocConfig = getMaxSocConfig(),
                additionalControlMinSocConfig = getMinSocConfig(),
                additionalControlAutoUnlockConfig = getAutoUnlockConfig()
            )
        }
        setSaveButtonEnabled(canBeSaved())
    }

    /**
     * Returns null with no selection and an empty list when the setting has neither flag;
     * location-based text comes before auto-unlock text.
     */
    fun getInfoPopupLegalText(): ArrayList<Pair<String, String>>? = getSelectedSetting()?.let {
        val modalContent = ArrayList<Pair<String, String>>()

        if (it.locationBased != null) {
            modalContent.add(
                Pair(
                    viewMapper.mapToLegalInfoLocationBasedSubtitle(),
                    getLocationBaseText(it.type)
                )
            )
        }
        if (it.autoUnlock != null) {
            modalContent.add(
                Pair(
                    viewMapper.mapToLegalInfoAutoUnlockSubtitle(),
                    viewMapper.mapToLegalInfoAutoUnlock()
                )
            )
        }
        modalContent
    }

    /**
     * Only WORK gets the work text; DEFAULT, HOME and null all get the home text.
     */
    private fun getLocationBaseText(type: ChargingProgram?) =
        if (type == ChargingProgram.WORK) {
            viewMapper.mapToLegalInfoLocationBasedWork()
        } else {
            viewMapper.mapToLegalInfoLocationBasedHome()
        }
}
