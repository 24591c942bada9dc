/*
 * Drives the remote key screen, where the user activates or deactivates all vehicle keys, by
 * turning vehicle status updates into LiveData that the view observes. Each status update sets the
 * key state, the action button state, the status line and, when the keys are active and nothing
 * blocks the action, a list of car components to check. The action buttons send activate or
 * deactivate commands through the base view model, after a confirmation popup that the view must
 * answer by calling the passed callback. Failed commands are turned into error text per error
 * kind, and a stored preference, overridden when double door lock applies, decides whether a legal
 * popup is shown.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.utils.extensions.newLine
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatus
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.KeyActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.RoofType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.RemoteKeyDeactivationRepository
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getDoorsStatus
import com.ixtatia.mycar.shared.extension.getFuelFlapStatus
import com.ixtatia.mycar.shared.extension.getKeysDeactivatedProperty
import com.ixtatia.mycar.shared.extension.getLatestRemoteKeyUpdateTime
import com.ixtatia.mycar.shared.extension.getRooftopStatus
import com.ixtatia.mycar.shared.extension.getSunroofStatus
import com.ixtatia.mycar.shared.extension.getTrunksStatus
import com.ixtatia.mycar.shared.extension.getWindowsStatus
import com.ixtatia.mycar.shared.extension.isIgnitionStateLock
import com.ixtatia.mycar.shared.extension.isIgnitionStateOff
import com.ixtatia.mycar.shared.extension.isParkingBrakeActive
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Relies on the base class to deliver status updates, track running commands and send commands.
 * Its coroutines run in the scope from ViewModelScope.
 */
class RemoteKeyDeactivationViewModel constructor(
    private val viewMapper: RemoteKeyViewMapper,
    private val repository: RemoteKeyDeactivationRepository,
    val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleInfoChecker: VehicleInfoChecker,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), ViewModelScope {

    val viewState = MutableLiveData<RemoteKeyDeactivationViewState>()
    val safetyState = MutableLiveData<RemoteKeyDeactivationSafetyViewState>()
    /**
     * Carries a callback rather than data. The view must call it with true to send the deactivate
     * command, or with false to ask for a fresh vehicle status instead.
     */
    val confirmDeactivationPopup = MutableLiveEvent<(doAction: Boolean) -> Unit>()
    val confirmActivationPopup = MutableLiveEvent<(doAction: Boolean) -> Unit>()
    val alarmStartedEvent = MutableLiveEvent<Unit>()
    val popupEvent = MutableLiveEvent<RemoteKeyPopupEvent>()
    /**
     * Refreshed on every status update, including while a command runs, and copied into each view
     * state that the setters below build.
     */
    private var hasCarAlarmEnabled: Boolean = false

    /**
     * Only RED and ORANGE count as low here. YELLOW is handled as a soft warning by
     * createStarterBatteryConfig. A null status yields false, because null equals neither state.
     */
    private fun isBatteryLow(status: VehicleStatus?): Boolean {
        return status?.mapToStarterBatteryState() == StarterBatteryState.RED ||
            status?.mapToStarterBatteryState() == StarterBatteryState.ORANGE
    }

    fun navigateToRemoteKeyDeactivationFallback() {
        commandQueue.send(Command.Navigation.LeafPage.RemoteKeyDeactivationFallBack())
    }

    fun navigateToCarAlarm() {
        commandQueue.send(Command.Navigation.LeafPage.CarAlarm(false,true))
    }

    // region BaseActionButtonViewModel

    val deactivateConfig = ActionButtonConfig(
        textResId = R.string.mystar_leafpage_remotekey_actionbutton_deactivate_all
    )

    val activateConfig = ActionButtonConfig(
        textResId = R.string.mystar_leafpage_remotekey_actionbutton_activate_all
    )

    /**
     * Last status received. Read by activateAllKeys for the battery check and by setupStatusLine
     * for the last-updated time. It is null until the first update, which gives no confirmation
     * popup and a null update time.
     */
    private var cachedVehicleStatus: VehicleStatus? = null

    /**
     * Both buttons are always present; which one is selected is set later through
     * setSelectedActionButtonConfig by the view state setters.
     */
    override fun getActionBarConfig(): ActionBarConfig = ActionBarConfig(listOf(activateConfig, deactivateConfig))

    /**
     * Lists the two key commands whose failures getCommandErrorText turns into text.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(
            CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS,
            CommandRequestIdentifier.THEFT_ACTIVATE_VEHICLE_KEYS
        )

    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        // Any other command id gives an empty string.
        return when (id) {
            CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS ->
                getDeactivateCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.THEFT_ACTIVATE_VEHICLE_KEYS ->
                getActivateCommandWarningMessage(vagCommandError)
            else -> ""
        }
    }

    private fun getActivateCommandWarningMessage(vagCommandError: VagCommandError): String {
        // The when covers all four BaseCommandError values. FAILED asks the mapper for
        // command-specific text and passes the default failure text as the fallback.
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> {
                viewMapper.mapToActivateErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToActivateDefaultErrorFailure()
                )
            }
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToActivateErrorOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToActivateErrorReject()
            BaseCommandError.TIMEOUT -> viewMapper.mapToActivateErrorTimeout()
        }
    }

    private fun getDeactivateCommandWarningMessage(vagCommandError: VagCommandError): String {
        // Same mapping as the activate variant, using the deactivate strings of the mapper.
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> {
                viewMapper.mapToDeactivateErrorTextIfPossible(
                    vagCommandError,
                    viewMapper.mapToDeactivateDefaultErrorFailure()
                )
            }
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToDeactivateErrorOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToDeactivateErrorReject()
            BaseCommandError.TIMEOUT -> viewMapper.mapToDeactivateErrorTimeout()
        }
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // The base handling runs first. The button is then matched by equality against the two
        // configs, and any other config does nothing here.
        super.onActionButtonSelected(config)

        when (config) {
            deactivateConfig -> deactivateAllKeys()
            activateConfig -> activateAllKeys()
        }
    }

    /**
     * The view state setters assign LiveData.value directly, which LiveData allows only on the
     * main thread, so this method is expected to run there.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        cachedVehicleStatus = status

        hasCarAlarmEnabled = featureVisibilityChecker.isShortcutItemVisible(status, ShortcutType.CAR_ALARM)
        // True when the ignition is neither locked nor off, meaning it is on. It is passed on as
        // the ignition-on warning flag.
        val isSafeForAction = !status.isIgnitionStateLock() && !status.isIgnitionStateOff()
        // True when the parking brake is not engaged, which turns on the parking brake warning.
        val isParkingBrakeWarningMessageActive = !status.isParkingBrakeActive()
        val isStarterBatteryLowState = isBatteryLow(status)

        // While a command runs, updates still refresh the cache and the alarm flag, but leave the
        // view state, the safety list and the alarm event untouched.
        if (!isCommandRunning) {
            when (val keyState = status.getKeysDeactivatedProperty()) {
                is VehicleProperty.ValidNoUnit -> when (keyState.value) {
                    KeyActivationState.ALL_KEYS_INACTIVE -> {
                        // Deactivated keys never show the safety list, so it is reset to the empty
                        // default.
                        safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                        setDeactivatedViewState(isSafeForAction, isStarterBatteryLowState)
                    }
                    KeyActivationState.ALL_KEYS_ACTIVE -> {
                        // The safety list appears only for active keys with no ignition, parking
                        // brake or low battery warning. For example, with the ignition off, the
                        // brake on and the battery GREEN, all three flags are false and
                        // createSafetyViewState runs.
                        if (isSafeForAction || isParkingBrakeWarningMessageActive || isStarterBatteryLowState) {
                            safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                        } else { createSafetyViewState(status) }

                        setActivatedViewState(
                            isSafeForAction, isParkingBrakeWarningMessageActive, isStarterBatteryLowState
                        )
                    }
                    else -> {
                        // Any other key activation value is shown as unknown.
                        safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                        setUnknownViewState(isSafeForAction)
                    }
                }
                else -> {
                    // A property that is not a valid value is shown as unknown as well.
                    safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                    setUnknownViewState(isSafeForAction)
                }
            }
            // Fires on every qualifying update for as long as the alarm is active and the car
            // alarm shortcut is visible, not only once.
            if (status.mapToCarAlarmState().isAlarmActive() && hasCarAlarmEnabled) {
                alarmStartedEvent.sendEvent(Unit)
            }
        }
    }

    // endregion

    // region Safety State View
    private fun createSafetyViewState(vehicleStatus: VehicleStatus) {
        // The mapper's context is used to build each component entry and to resolve the sunroof
        // title.
        val context = viewMapper.context

        // Always added. It gets a Next action to the windows page only when that feature is
        // visible, and shows loading while a window open or close command runs.
        val windowsConfig =
            AdditionalControlConfig.createAdditionalControlConfigForCarComponent(
                component = vehicleStatus.getWindowsStatus(),
                context = context,
                action =
                if (featureVisibilityChecker.isFeatureVisible("ris-mycar-windows")) {
                    AdditionalControlConfig.Action.Next { commandQueue.send(Command.Navigation.LeafPage.Windows(true)) }
                } else {
                    null
                },
                isLoading = areCommandsRunning(
                    listOf(
                        CommandRequestIdentifier.WINDOWS_CLOSE,
                        CommandRequestIdentifier.WINDOWS_OPEN
                    )
                )
            )

        // Only for non-convertibles with a sunroof. Convertibles get the rooftop entry below
        // instead, so at most one of the two is set.
        val sunroofConfig =
            if (!vehicleInfoChecker.isVehicleConvertible() &&
                vehicleInfoChecker.isVehicleEquippedWithSunroof()
            ) {
                AdditionalControlConfig.createAdditionalControlConfigForCarComponent(
                    component = vehicleStatus.getSunroofStatus(),
                    context = context,
                    action =
                    if (hasRemoteSunroofControl()) {
                        AdditionalControlConfig.Action.Next { commandQueue.send(Command.Navigation.LeafPage.Sunroof(true)) }
                    } else {
                        null
                    },
                    title = getVehicleSunroofTypeAsTitle(vehicleStatus.getSunroofStatus()),
                    isLoading = areCommandsRunning(
                        listOf(
                            CommandRequestIdentifier.SUNROOF_CLOSE,
                            CommandRequestIdentifier.SUNROOF_OPEN
                        )
                    )
                )
            } else {
                null
            }

        // Doors, trunks and fuel flap entries only show their status, with no action or loading
        // flag.
        val doorsConfig =
            AdditionalControlConfig.createAdditionalControlConfigForCarComponent(
                component = vehicleStatus.getDoorsStatus(),
                context = context
            )

        val trunksConfig =
            AdditionalControlConfig.createAdditionalControlConfigForCarComponent(
                component = vehicleStatus.getTrunksStatus(),
                context = context
            )

        val fuelFlapConfig =
            AdditionalControlConfig.createAdditionalControlConfigForCarComponent(
                component = vehicleStatus.getFuelFlapStatus(),
                context = context
            )

        val rooftopConfig =
            if (vehicleInfoChecker.isVehicleConvertible()) {
                AdditionalControlConfig.createAdditionalControlConfigForCarComponent(
                    component = vehicleStatus.getRooftopStatus(),
                    context = context
                )
            } else {
                null
            }

        // Each of these two helpers returns null when its warning does not apply.
        val chargingStatusConfig = createChargingStatusConfig(vehicleStatus)
        val starterBatteryWarning = createStarterBatteryConfig(vehicleStatus)

        // Assigned with value, unlike the postValue calls in onVehicleStatusUpdate, so the list is
        // in place before that call returns.
        safetyState.value = RemoteKeyDeactivationSafetyViewState(
            windowsConfig,
            sunroofConfig,
            doorsConfig,
            trunksConfig,
            fuelFlapConfig,
            rooftopConfig,
            starterBatteryWarning,
            chargingStatusConfig
        )
    }

    private fun createStarterBatteryConfig(
        vehicleStatus: VehicleStatus
    ): AdditionalControlConfig? {
        // Only YELLOW gets this soft warning. RED and ORANGE already block activation through
        // isBatteryLow, and this method is reached only when that is false.
        return if (vehicleStatus.mapToStarterBatteryState() == StarterBatteryState.YELLOW) {
            val title = viewMapper.mapToStarterBatteryTitle()
            val subtitle = viewMapper.mapToStarterBatterySoftWarning()

            val infoPopupTitle = viewMapper.mapToStarterBatteryPartiallyChargedPopupTitle()

            // The popup body is two text parts joined by two newLine calls.
            val infoPopupContent = StringBuilder()
                .append(viewMapper.mapToStarterBatterySoftWarningPopupContent1())
                .newLine().newLine()
                .append(viewMapper.mapToStarterBatterySoftWarningPopupContent2())
                .toString()

            // Tapping the entry opens an info popup with this title and body.
            val warningPopupAction = AdditionalControlConfig.Action.Info(
                infoPopupTitle,
                infoPopupContent
            )

            AdditionalControlConfig(
                title = title,
                value = subtitle,
                isWarning = true,
                action = warningPopupAction
            )
        } else {
            null
        }
    }

    private fun createChargingStatusConfig(vehicleStatus: VehicleStatus): AdditionalControlConfig? {
        // Any charging status other than UNPLUGGED counts as a connected plug.
        val isPlugConnected =
            vehicleStatus.zev.chargingStatus.value != ChargingStatus.UNPLUGGED
        // The warning needs a connected plug and an ELECTRIC, PLUGIN or HYBRID fuel type. A
        // connected plug on any other fuel type gives null.
        return (
            if (isPlugConnected &&
                (vehicleInfoChecker.getVehicleFuelType() == FuelType.ELECTRIC || vehicleInfoChecker.getVehicleFuelType() == FuelType.PLUGIN || vehicleInfoChecker.getVehicleFuelType() == FuelType.HYBRID)
            ) {
                AdditionalControlConfig(
                    title = viewMapper.mapToChargingStatusTitle(),
                    value = viewMapper.mapToChargingStatusSubtitle(),
                    isWarning = true
                )
            } else {
                null
            }
            )
    }

    private fun getVehicleSunroofTypeAsTitle(component: SunroofComponent): String {
        // Small and panorama roofs use mapper titles. Any other roof type falls back to the
        // component's own title resource.
        return when (vehicleInfoChecker.getVehicleSunroofType()) {
            RoofType.SMALL_SUNROOF -> viewMapper.mapToSmallSunroofTitle()
            RoofType.PANORAMA_SUNROOF -> viewMapper.mapToPanoramaSunroofTitle()
            else -> viewMapper.context.getString(component.getTitleTextRes())
        }
    }

    /**
     * Both the feature flag and the activated sunroof service are required before the entry links
     * to the sunroof page.
     */
    private fun hasRemoteSunroofControl() = featureVisibilityChecker.isFeatureVisible("ris-mycar-sunroof") &&
        ServiceIdChecker.isServiceActivated(ShortcutType.SUNROOF)

    // endregion

    // region access handling
    fun activateAllKeys() {
        // Without a vehicle number nothing happens and the button state is left as is. Otherwise
        // the button shows LOADING before any popup or command.
        getVehicleNumber()?.let {vehicleNumber ->
            actionButtonState.value = State.LOADING
            launch {
                // A RED or ORANGE battery in the cached status requires confirmation. If the user
                // declines, a status refresh is requested instead. The activated and deactivated
                // view state setters later replace LOADING when that status arrives.
                if (isBatteryLow(cachedVehicleStatus)) {
                    confirmActivationPopup.sendEvent { doAction ->
                        if (doAction) {
                            sendMyCarCommand(
                                VehicleApiCarCommandRequests(
                                    VehicleCommand.ActivateVehicleKeys(vehicleNumber, null)
                                )
                            )
                        } else {
                            triggerVehicleStatusUpdate()
                        }
                    }
                } else {
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.ActivateVehicleKeys(vehicleNumber, null)
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike activation, deactivation always asks for confirmation, whatever the battery state.
     */
    fun deactivateAllKeys() {
        getVehicleNumber()?.let {vehicleNumber ->
            actionButtonState.value = State.LOADING
            launch {
                confirmDeactivationPopup.sendEvent { doAction ->
                    if (doAction) {
                        sendMyCarCommand(
                            VehicleApiCarCommandRequests(
                                VehicleCommand.DeactivateVehicleKeys(vehicleNumber, null)
                            )
                        )
                    } else {
                        triggerVehicleStatusUpdate()
                    }
                }
            }
        }
    }
    // endregion

    // region view configuration
    private fun setDeactivatedViewState(
        isIgnitionOnWarningMessageActive: Boolean = false,
        isStarterBatteryLowWarningMessageActive: Boolean = false
    ) {
        // Only this state carries the low battery flag into the view state.
        viewState.value = RemoteKeyDeactivationViewState(
            state = RemoteKeyState.DEACTIVATED_KEYS,
            hasCarAlarmEnabled = hasCarAlarmEnabled,
            isBatteryLow = isStarterBatteryLowWarningMessageActive
        )
        setSelectedActionButtonConfig(deactivateConfig)
        // The deactivated state blocks the button only when the ignition is on. A low battery does
        // not block reactivation here.
        actionButtonState.value =
            if (isIgnitionOnWarningMessageActive) State.BLOCKING
            else State.ENABLED
        setupStatusLine(RemoteKeyState.DEACTIVATED_KEYS, isStarterBatteryLowWarningMessageActive, isIgnitionOnWarningMessageActive)
    }

    private fun setActivatedViewState(
        isIgnitionOnWarningMessageActive: Boolean = false,
        isParkingBrakeWarningMessageActive: Boolean = false,
        isStarterBatteryLowWarningMessageActive: Boolean = false
    ) {
        // The low battery flag is not passed into this view state, but it still blocks the button
        // and sets the status line below.
        viewState.value = RemoteKeyDeactivationViewState(
            state = RemoteKeyState.ACTIVE_KEYS,
            hasCarAlarmEnabled = hasCarAlarmEnabled
        )
        setSelectedActionButtonConfig(activateConfig)

        setupStatusLine(RemoteKeyState.ACTIVE_KEYS, isStarterBatteryLowWarningMessageActive, isIgnitionOnWarningMessageActive, isParkingBrakeWarningMessageActive)

        // Any one of the three warnings blocks activation. Example: ignition off, brake engaged,
        // battery ORANGE gives BLOCKING.
        actionButtonState.value =
            if (isIgnitionOnWarningMessageActive ||
                isParkingBrakeWarningMessageActive ||
                isStarterBatteryLowWarningMessageActive
            )
                State.BLOCKING
            else
                State.ENABLED
    }

    /**
     * Leaves actionButtonState unchanged and selects no button, so a LOADING state set earlier
     * stays until a known key state arrives.
     */
    private fun setUnknownViewState(isIgnitionOnWarningMessageActive: Boolean = false) {
        viewState.value = RemoteKeyDeactivationViewState(
            state = RemoteKeyState.UNKNOWN,
            hasCarAlarmEnabled = hasCarAlarmEnabled
        )
        setSelectedActionButtonConfig(null)
        setupStatusLine(RemoteKeyState.UNKNOWN, false, isIgnitionOnWarningMessageActive)
    }

    private fun setupStatusLine(
        remoteKeyState: RemoteKeyState,
        isStarterBatteryLowWarningMessageActive: Boolean = false,
        isIgnitionOnWarningMessageActive: Boolean = false,
        isParkingBrakeWarningMessageActive: Boolean = false
    ) {
        // Priority is battery, then ignition, then parking brake, then key state. For example,
        // ignition on with the brake released shows the ignition text.
        val statusText = when {
            isStarterBatteryLowWarningMessageActive ->
                viewMapper.mapToStatusLineStarterBatteryLow()
            isIgnitionOnWarningMessageActive ->
                viewMapper.mapToStatusLineIgnitionOn()
            isParkingBrakeWarningMessageActive ->
                viewMapper.mapToStatusLineParkingBrakeNotEngaged()
            remoteKeyState == RemoteKeyState.ACTIVE_KEYS ->
                viewMapper.mapToStatusLineKeysActivated()
            remoteKeyState == RemoteKeyState.DEACTIVATED_KEYS ->
                viewMapper.mapToStatusLineKeysDeactivated()
            remoteKeyState == RemoteKeyState.UNKNOWN ->
                viewMapper.mapToStatusLineKeysUnknown()
            else -> ""
        }

        // Warning styling also applies to UNKNOWN and DEACTIVATED_KEYS without any warning. Only
        // ACTIVE_KEYS with no warning is shown as normal.
        val hasActionError = isIgnitionOnWarningMessageActive ||
            isParkingBrakeWarningMessageActive ||
            isStarterBatteryLowWarningMessageActive ||
            listOf(
                RemoteKeyState.UNKNOWN,
                RemoteKeyState.DEACTIVATED_KEYS
            ).contains(remoteKeyState)

        // Follows the same priority as the primary text. Without a warning it shows the last
        // update time, which is null before any status is cached.
        val secondaryText = when {
            isStarterBatteryLowWarningMessageActive ->
                viewMapper.mapToStatusLineSecondaryStarterBatteryLow()
            isIgnitionOnWarningMessageActive ->
                viewMapper.mapToStatusLineSecondaryIgnitionOn()
            isParkingBrakeWarningMessageActive ->
                viewMapper.mapToStatusLineSecondaryParkingBrakeNotEngage()
            else -> viewMapper.getLastUpdated(
                cachedVehicleStatus?.getLatestRemoteKeyUpdateTime()
            )
        }

        val statusLineAction = getStatusLineAction(
            isParkingBrakeWarningMessageActive,
            isIgnitionOnWarningMessageActive,
            isStarterBatteryLowWarningMessageActive,
            remoteKeyState
        )

        val statusLineConfig = StatusLineConfig(
            textPrimary = statusText,
            textSecondary = secondaryText,
            isWarning = hasActionError,
            action = statusLineAction
        )

        // Hands the built config to the base class overload that takes a StatusLineConfig.
        setupStatusLine(statusLineConfig)
    }

    /**
     * Picks the info popup with the same warning priority. ACTIVE_KEYS or UNKNOWN without warnings
     * yields null, so the status line has no tap action.
     */
    private fun getStatusLineAction(
        isParkingBrakeWarningMessageActive: Boolean,
        isIgnitionOnWarningMessageActive: Boolean,
        isStarterBatteryLowWarningMessageActive: Boolean,
        remoteKeyState: RemoteKeyState
    ): StatusLineConfig.Action.Info? {
        val popupEvent: RemoteKeyPopupEvent? =
            when {
                isStarterBatteryLowWarningMessageActive ->
                    RemoteKeyPopupEvent(
                        R.string.mycar_leafpage_general_infopopup_starterbatterylow_title,
                        R.string.mycar_leafpage_general_infopopup_starterbatterylow_text,
                        R.string.mystar_popup_legal_info_close_button
                    )
                isIgnitionOnWarningMessageActive -> RemoteKeyPopupEvent(
                    R.string.mystar_leafpage_remotekey_infopopup_ignitionison_title,
                    R.string.mystar_leafpage_remotekey_infopopup_ignitionison_activated_state_text,
                    R.string.mystar_popup_legal_info_close_button
                )
                isParkingBrakeWarningMessageActive ->
                    RemoteKeyPopupEvent(
                        R.string.mystar_leafpage_remotekey_infopopup_parkingbrake_title,
                        R.string.mystar_leafpage_remotekey_infopopup_parkingbrake_text,
                        R.string.mystar_popup_legal_info_close_button
                    )
                remoteKeyState == RemoteKeyState.DEACTIVATED_KEYS ->
                    RemoteKeyPopupEvent(
                        R.string.mystar_leafpage_remotekey_infopopup_deactivated_title,
                        R.string.mystar_leafpage_remotekey_infopopup_deactivated_text,
                        R.string.mystar_popup_legal_info_close_button
                    )
                else -> null
            }
        // Inside the lambda, this.popupEvent is the class field, because the local popupEvent
        // above shadows it and is reached here as it.
        return popupEvent?.let {
            StatusLineConfig.Action.Info(Unit, Unit) {
                this.popupEvent.sendEvent(
                    it
                )
            }
        }
    }

    // endregion

    // region legal dialog

    suspend fun getShowLegalDialogPolicy(): ShowLegalDialogPolicy {
        // Double door lock always shows the legal popup. Otherwise the stored preference in the
        // repository decides.
        val shouldShowLegalPopup =
            if (CommandCapabilitiesProvider.isDoubleDoorLock()) true else repository.shouldShowLegalPopup()

        // The "do not show again" checkbox is hidden under double door lock, since the popup is
        // then always shown.
        val shouldShowCheckBox = !CommandCapabilitiesProvider.isDoubleDoorLock()
        return ShowLegalDialogPolicy(shouldShowLegalPopup, shouldShowCheckBox)
    }

    /**
     * Returns the launched Job so the caller can wait for the preference to be stored.
     */
    fun setShouldDisplayLegalPopup(checked: Boolean): Job {
        return launch {
            // Negate is intended. The checkbox ist in the view switched "Do not show again", but
            // is switched in our world to "Show"
            val shouldShow = !checked
            repository.setShowLegalPopup(shouldShow)
        }
    }

    // endregion
}
