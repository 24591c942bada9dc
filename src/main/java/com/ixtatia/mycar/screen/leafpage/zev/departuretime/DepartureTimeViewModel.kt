/*
 * Drives the departure-time settings screen for an electric vehicle. It keeps a recycler list
 * holding a header, up to three mode radio buttons and, under the selected mode, either a single
 * time picker or the weekly profile entries with an add button. Vehicle status updates refill this
 * state unless the user is editing or a command is running. Afterwards a hash snapshot is taken,
 * so the save button turns on only when the edited state differs from it. Save builds and sends
 * vehicle commands, while a separate Retrofit flow reads and writes the EV assistant setting.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.DayTime
import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.PreconditioningType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.buildCommandList
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.getStatusLineConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.getVehicleDepartureTime
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.handleEvAssistantError
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.handleEvAssistantSuccess
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.mapCommandErrorText
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.mapRelatedCommands
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.mapToDayTimeList
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.mapToDepartureStringValue
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.mapToLocalZevDepartureTimeMode
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.mapToWeeklyProfileItems
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.setEvAssistantAdditionalConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.updateEvAssistantAdditionalConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.ItemChangeListener
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.addweeklyprofilebutton.AddWeeklyProfileItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.header.HeaderItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.radiobutton.RadioButtonItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.timepicker.TimePickerItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.weeklytimepicker.WeeklyTimePickerItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.extension.isInstantProgramActivated
import com.ixtatia.mycar.shared.extension.isPrecondAtDepartureControlDisabled
import com.ixtatia.mycar.shared.extension.isPrecondAtDepartureTimeActive
import com.ixtatia.mycar.shared.extension.mapToZevDepartureTime
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state for departure time; viewMapper supplies every displayed text and error string, and
 * featureVisibilityChecker decides whether the single and weekly radio buttons are offered at all.
 */
class DepartureTimeViewModel(
    val viewMapper: DepartureTimeViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider) {

    /**
     * Local mode used for editing; setModeConfigValues maps DISABLED, SINGLE and WEEKLY to their
     * radio buttons, and any other value leaves no button selected.
     */
    enum class ZevDepartureTimeMode {
        DISABLED, SINGLE, WEEKLY, NO_VALUE, UNKNOWN
    }

    /**
     * Ordered list backing the recycler view; applySelection clears and rebuilds it, so weekly
     * entries live both here and in weeklyProfiles while weekly mode is shown.
     */
    private val items = MutableLiveArrayList<DynamicRecyclerItem>()
    private val viewState = MutableLiveData<DepartureTimeViewState>()
    /**
     * Fired when the summed weekly entries would pass maxProfileCount, either from the add button
     * or from an edit inside a weekly item.
     */
    private val toManyProfilesEvent = MutableLiveEvent<Unit>()

    /**
     * Shared with the EV assistant helpers: isLoading is written by
     * updateEvAssistantLoadingStatus, errorContent is copied into the view state, and isChecked
     * drives the switch.
     */
    private var departureTimeEvAssistantConfigParams: EvAssistantConfigParams = EvAssistantConfigParams()

    fun getItems(): MutableLiveArrayList<DynamicRecyclerItem> {
        return items
    }

    fun getViewState(): MutableLiveData<DepartureTimeViewState> {
        return viewState
    }

    fun getToManyProfilesEvent(): MutableLiveEvent<Unit> {
        return toManyProfilesEvent
    }


    fun getDepartureTimeEvAssistantConfigParams(): EvAssistantConfigParams {
        return departureTimeEvAssistantConfigParams
    }

    fun setDepartureTimeEvAssistantConfigParams(value: EvAssistantConfigParams) {
        this.departureTimeEvAssistantConfigParams = value
    }

    /**
     * Mode the user currently has selected; it is compared with actualDepartureTimeMode, the
     * vehicle's mode, to detect a mode change.
     */
    var currentDepartureTimeMode = ZevDepartureTimeMode.DISABLED
        private set

    /**
     * Hash of the edited state taken right after vehicle data was applied; while it is null (no
     * status yet) onItemChanged always enables save.
     */
    private var currentConfigHash: Int? = null

    /**
     * Called after any edit; the profile count is refreshed with fireItemChanged = false because
     * refreshWeeklyProfileCount would otherwise call back into this lambda, then save is enabled
     * exactly when the current hash differs from the snapshot.
     */
    private val onItemChanged: () -> Unit = {
        refreshWeeklyProfileCount(fireItemChanged = false)
        setSaveButtonEnabled(currentConfigHash?.let { it != getInnerStateHash() } ?: true)
    }

    private var currentVehicleStatus: VehicleStatus? = null
    private var actualDepartureTimeMode = ZevDepartureTimeMode.DISABLED
    private var isPrecondAtDepartureControlDisabled: Boolean = true
    private var currentPrecondAtDepartureControlConfig: AdditionalControlConfig? = null
    /**
     * Vehicle-reported precondition-at-departure state; null when the vehicle gives none, which
     * also leaves currentPrecondAtDepartureControlConfig null.
     */
    private var isActualPrecondAtDepartureActive: Boolean? = null
    /**
     * Edited precondition state, changed by the toggle callback and by
     * togglePrecondAtDepartureTimeSwitch and folded into getInnerStateHash.
     */
    private var isCurrentPrecondAtDepartureActive: Boolean? = null
    private var departureTimeEvAssistantAdditionalConfig:AdditionalControlConfig? = null
    /**
     * Departure time last read from the vehicle; setupSingleProfile resets the time picker to it
     * each time single mode is selected.
     */
    val actualDepartureTime: Int?
        get() = _actualDepartureTime
    private var _actualDepartureTime: Int? = null

    /**
     * Passed to every weekly item; counts the entries mapToDayTimeList yields across all profiles
     * and returns true plus fires the event only when the sum is strictly above 21, so 21 entries
     * are still accepted.
     */
    private val onCheckMaxProfileCount = {
        val profileCount = weeklyProfiles.flatMap {
            it.mapToDayTimeList()
        }.size

        if (profileCount > maxProfileCount) {
            toManyProfilesEvent.sendEvent(Unit)
            true
        } else {
            false
        }
    }

    /**
     * Removes the item from both the recycler list and weeklyProfiles, then refreshes the count,
     * which also re-evaluates the save button.
     */
    private val onDeleteWeeklyProfile: (item: WeeklyTimePickerItem) -> Unit = {
        items.removeAndDispatch(it)
        weeklyProfiles.remove(it)
        refreshWeeklyProfileCount()
    }

    private val headerItem = HeaderItem()

    /**
     * Lazy because the onSelected callback refers to the item itself. Each mode button runs
     * applySelection before setting the new mode, so the final refreshWeeklyProfileCount is the
     * one that sees the new mode, updates the precondition control and fires onItemChanged.
     */
    private val deactivatedRadioButtonItem: RadioButtonItem by lazy {
        RadioButtonItem(
            R.string.mystar_leafpage_zev_departuretime_mode_deactivated,
            onSelected = {
                applySelection(deactivatedRadioButtonItem)
                currentDepartureTimeMode = ZevDepartureTimeMode.DISABLED
                refreshWeeklyProfileCount()
            })
    }

    private val singleProfileRadioButtonItem: RadioButtonItem by lazy {
        RadioButtonItem(
            R.string.mystar_leafpage_zev_departuretime_mode_once,
            hasBottomDivider = true,
            onSelected = {
                applySelection(singleProfileRadioButtonItem)
                currentDepartureTimeMode = ZevDepartureTimeMode.SINGLE
                refreshWeeklyProfileCount()
            })
    }

    /**
     * A default Monday entry is added before applySelection so setupWeeklyProfile has at least one
     * profile to insert under the button.
     */
    private val weeklyProfileRadioButtonItem: RadioButtonItem by lazy {
        RadioButtonItem(
            R.string.mystar_leafpage_zev_departuretime_mode_week_profile,
            hasBottomDivider = true,
            onSelected = {
                // add first profile in list if empty when enable weekly profile
                if (weeklyProfiles.isEmpty())
                    weeklyProfiles.add(createDefaultWeeklyProfileEntry())

                applySelection(weeklyProfileRadioButtonItem)
                currentDepartureTimeMode = ZevDepartureTimeMode.WEEKLY
                refreshWeeklyProfileCount()
            })
    }

    /**
     * Time changes re-check the save state and then update the extra text shown on the single-mode
     * radio button.
     */
    private val singleProfileTimePickerItem = TimePickerItem(onItemChanged = {
        onItemChanged()
        refreshSingleDepartureTime()
    })

    /**
     * Uses "<" here, unlike the ">" check in onCheckMaxProfileCount: with 20 entries a new default
     * profile is added, while with 21 the event fires and nothing is added.
     */
    private val addWeeklyProfileButton = AddWeeklyProfileItem(onClick = {
        val profileCount = weeklyProfiles.flatMap {
            it.mapToDayTimeList()
        }.size

        if (profileCount < maxProfileCount) {
            onAddProfileClicked()
        } else {
            toManyProfilesEvent.sendEvent(Unit)
        }
    })

    /**
     * Weekly profile items in display order; they stay here even while another mode is selected,
     * so switching back to weekly shows them again.
     */
    internal val weeklyProfiles = ArrayList<WeeklyTimePickerItem>()
    /**
     * Read once at construction and refreshed on every applied vehicle status; new time pickers
     * and weekly entries take the format from it.
     */
    private var is24hourFormat: Boolean = UnitProvider.is24HourFormat()

    /**
     * Builds the initial list with no mode selected and no sub-items, in the same order
     * applySelection later uses.
     */
    init {
        items.value.apply {
            add(headerItem)
            add(deactivatedRadioButtonItem)
            if(featureVisibilityChecker.isDepartureTimeModeVisible(DepartureTimeMode.SINGLE)) {
                add(singleProfileRadioButtonItem)
            }

            if(featureVisibilityChecker.isDepartureTimeModeVisible(DepartureTimeMode.WEEKLY)) {
                add(weeklyProfileRadioButtonItem)
            }
        }

        items.dispatchChange()
    }

    /**
     * Rebuilds the precondition control inside the current view state; the vehicle-level disabled
     * flag always wins through the OR, and a null action keeps the existing one. Nothing changes
     * while viewState has no value, and a null control config stays null.
     */
    private fun togglePrecondControlActive(
        isDisabled: Boolean,
        action: AdditionalControlConfig.Action? = null
    ) {
        viewState.value = viewState.value?.copy(
            precondAtDepartureControlConfig = currentPrecondAtDepartureControlConfig?.copy(
                isDisabled = isPrecondAtDepartureControlDisabled || isDisabled,
                action = action ?: currentPrecondAtDepartureControlConfig?.action
            )
        )
    }

    /**
     * The status line is refreshed only when no command runs and nothing blocks. The full reload
     * is skipped while editing, so a status arriving mid-edit does not overwrite the user's
     * choices. Blocking is still applied to the radio buttons in every case.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        currentVehicleStatus = status

        if (isCommandRunning.not() && blockingState == null) {
            setupStatusLine(status.zev.getStatusLineConfig(viewMapper))
        }
        if (isCommandRunning.not() && editMode.value != true) {
            applyByVehicleStatus(vehicleStatus = status)
        }

        applyBlockingStateToRadioButton()
    }

    /**
     * Adds the range-assist case on top of the base class's blocking check, used only when the
     * base check returns null.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? =
        super.checkBlockingState(status)
            ?: if (status.zev.isInstantProgramActivated()) BlockingState.RANGE_ASSIST_ACTIVATED else null

    /**
     * Every radio button is disabled while blocked. Both modes then become UNKNOWN, so
     * isDepartureTimeUnknown is true and hasDepartureTimeModeChanged stays false.
     */
    private fun applyBlockingStateToRadioButton() {
        items.value.filterIsInstance<RadioButtonItem>().forEach {
            it.isDisabled.value = isBlockingConditionOn()
        }
        if (isBlockingConditionOn().not()) return

        currentDepartureTimeMode = ZevDepartureTimeMode.UNKNOWN
        actualDepartureTimeMode = ZevDepartureTimeMode.UNKNOWN
    }

    /**
     * Order matters here. Modes and weeklyProfiles must be filled before setModeConfigValues,
     * because applySelection reads them to build the list. The view state is replaced as a whole
     * afterwards, and the hash snapshot is taken last, so save starts disabled after a reload.
     */
    private fun applyByVehicleStatus(vehicleStatus: VehicleStatus?) {
        vehicleStatus ?: return

        isPrecondAtDepartureControlDisabled = vehicleStatus.zev.isPrecondAtDepartureControlDisabled()
        actualDepartureTimeMode = vehicleStatus.zev.departureTimeMode.mapToLocalZevDepartureTimeMode()
        currentDepartureTimeMode = vehicleStatus.zev.departureTimeMode.mapToLocalZevDepartureTimeMode()

        _actualDepartureTime = vehicleStatus.zev.departureTime.getVehicleDepartureTime()
        singleProfileTimePickerItem.update(_actualDepartureTime)

        weeklyProfiles.apply {
            clear()
            // Reversed because setupWeeklyProfile inserts every entry at the same index, which
            // flips the order again: vehicle order A, B, C becomes C, B, A here and shows as A, B,
            // C on screen.
            addAll(getWeeklyProfiles(vehicleStatus.hu.weeklySetHU).reversed())
        }

        setModeConfigValues(actualDepartureTimeMode)
        setPrecondAtDepartureControl(vehicleStatus.zev)
        updateEvAssistantAdditionalConfig()

        is24hourFormat = UnitProvider.is24HourFormat()
        viewState.value = DepartureTimeViewState(
            nextDepartureTime = getNextDepartureTimeFromVehicleStatus(vehicleStatus),
            isDepartureModeDisabled = vehicleStatus.zev.departureTimeMode.mapToLocalZevDepartureTimeMode() == ZevDepartureTimeMode.DISABLED,
            is24hourFormat = is24hourFormat,
            precondAtDepartureControlConfig = currentPrecondAtDepartureControlConfig,
            evAssistantControlConfig = departureTimeEvAssistantAdditionalConfig,
            evAssistantErrorContent = departureTimeEvAssistantConfigParams.errorContent
        ).also {
            headerItem.update(it)
        }
        currentConfigHash = getInnerStateHash()
    }

    /**
     * Shows "-" when weekly mode is selected but has no profiles; otherwise the mapper formats the
     * vehicle's departure time.
     */
    private fun getNextDepartureTimeFromVehicleStatus(status: VehicleStatus): String =
        if (currentDepartureTimeMode == ZevDepartureTimeMode.WEEKLY && weeklyProfiles.isEmpty()) "-"
        else mapToDepartureStringValue(viewMapper, status.zev.mapToZevDepartureTime())

    /**
     * Combines every ItemChangeListener currently in the list, every weekly profile and the edited
     * precondition flag. A time picker therefore only counts while its mode is shown, while weekly
     * profiles count even when hidden.
     */
    private fun getInnerStateHash(): Int {
        var hash = initHash()
        items.value.filterIsInstance<ItemChangeListener>().forEach { hash = hash.addHash(it.innerStateHash()) }
        weeklyProfiles.forEach { hash = hash.addHash(it.innerStateHash()) }
        return hash.addHash0(isCurrentPrecondAtDepartureActive)
    }

    /**
     * Passes -1 as the time whenever single mode is not selected; if buildCommandList returns no
     * commands, nothing is sent.
     */
    override fun onSaveButtonClicked() {
        val time = if(singleProfileRadioButtonItem.isSelected.value) singleProfileTimePickerItem.currentTime.value else  -1
        val commands = buildCommandList(
            departureTime = time,
            vehicleNumber = getVehicleNumber()
        )

        if (commands.isNotEmpty()) {
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    statefulCommandList = commands
                )
            )
        }
    }

    /**
     * Stays a no-op until getEvAssistantStatus has set evAssistantStatusCanUpdate, so a vehicle
     * status arriving earlier does not build the assistant control.
     */
    private fun updateEvAssistantAdditionalConfig() {
        if (!DepartureTimeEvAssistantHelper.evAssistantStatusCanUpdate) {
            return
        }
        departureTimeEvAssistantAdditionalConfig = setEvAssistantAdditionalConfig(getVehicleNumber())
    }

    fun onEvAssistantRequestSuccess () {
        MBLoggerKit.d("EvAssistant Request Success")
        updateEvAssistantLoadingStatus(false)
    }

    fun startEvAssistantRequest() {
        updateEvAssistantLoadingStatus(true)
    }

    /**
     * Does nothing before the first view state exists. The existing state object is updated
     * through the helper and posted again, and postValue may be called from any thread.
     */
    private fun updateEvAssistantLoadingStatus (isLoading: Boolean) {
        val vewStateOldValue = viewState.value ?: return
        departureTimeEvAssistantConfigParams.isLoading = isLoading
        updateEvAssistantAdditionalConfig(vewStateOldValue, getVehicleNumber())
        viewState.postValue(vewStateOldValue)
    }

    /**
     * Sets the update flag, then fetches request headers and runs a GET for the vehicle's
     * assistant config. A missing body, a code other than "0", a transport failure or a header
     * failure all go to handleEvAssistantError with the same text. Only a body with code "0"
     * reaches handleEvAssistantSuccess. With no vehicle number the method returns right after
     * setting the flag.
     */
    fun getEvAssistantStatus () {
        DepartureTimeEvAssistantHelper.evAssistantStatusCanUpdate = true
        val vehicleNumber = getVehicleNumber() ?: return

        // The vin used in the request is read from a ZevPreconditioningStop command built for the
        // vehicle number.
        val vin = VehicleCommand.ZevPreconditioningStop(vin = vehicleNumber, preconditioningType = PreconditioningType.UNKNOWN).vin
        DepartureTimeEvAssistantHelper.fetchParams(
            onSuccess = { params ->
                RetrofitClients.departureTimeEvAssistantService()
                    .getDepartureTimeLeaConfig(headers = params, vin = vin)
                    .enqueue(object : Callback<DepartureTimeEvAssistantData?> {
                        override fun onResponse(
                            call: Call<DepartureTimeEvAssistantData?>?,
                            response: Response<DepartureTimeEvAssistantData?>?
                        ) {
                            val dto = response?.body()
                            if (dto == null) {
                                handleEvAssistantError(
                                    errorContent = viewMapper.visitEvAssistantError(),
                                    vehicleNumber = vehicleNumber
                                )
                                return
                            }
                            if (!TextUtils.equals(dto.code, "0")) {
                                handleEvAssistantError(
                                    errorContent = viewMapper.visitEvAssistantError(),
                                    vehicleNumber = vehicleNumber
                                )
                                return
                            }

                            handleEvAssistantSuccess(dto, vehicleNumber)
                        }

                        override fun onFailure(call: Call<DepartureTimeEvAssistantData?>, t: Throwable) {
                            handleEvAssistantError(
                                errorContent = viewMapper.visitEvAssistantError(),
                                vehicleNumber = vehicleNumber
                            )
                        }
                    })
            },
            onError = {
                handleEvAssistantError(
                    errorContent = viewMapper.visitEvAssistantError(),
                    vehicleNumber = vehicleNumber
                )
            }
        )
    }

    /**
     * Sends a PUT with precondEnabled set to isChecked; the error text depends on whether enabling
     * or disabling failed. Only a body with code "0" clears the loading state through
     * onEvAssistantRequestSuccess; loading itself is started separately by
     * startEvAssistantRequest.
     */
    fun updateEvAssistantStatus (vehicleNumber: String, isChecked: Boolean) {
        val vin = VehicleCommand.ZevPreconditioningStop(vin = vehicleNumber, preconditioningType = PreconditioningType.UNKNOWN).vin
        val errorContent: String = if (isChecked) viewMapper.enableEvAssistantError() else viewMapper.disableEvAssistantError()
        val body = DepartureTimeEvAssistantBody()
        body.precondEnabled = isChecked

        DepartureTimeEvAssistantHelper.fetchParams(
            onSuccess = { params ->
                RetrofitClients.departureTimeEvAssistantService()
                    .putDepartureTimeLeaConfig(headers = params, vin = vin, departureTimeEvAssistantBody = body)
                    .enqueue(object : Callback<DepartureTimeEvAssistantData?> {
                        override fun onResponse(
                            call: Call<DepartureTimeEvAssistantData?>?,
                            response: Response<DepartureTimeEvAssistantData?>?
                        ) {
                            val dto = response?.body()
                            if (dto == null) {
                                handleEvAssistantError(
                                    errorContent = errorContent,
                                    vehicleNumber = vehicleNumber
                                )

                                return
                            }
                            if (!TextUtils.equals(dto.code, "0")) {
                                handleEvAssistantError(
                                    errorContent = errorContent,
                                    vehicleNumber = vehicleNumber
                                )

                                return
                            }

                            onEvAssistantRequestSuccess()
                        }

                        override fun onFailure(call: Call<DepartureTimeEvAssistantData?>?, t: Throwable?) {
                            handleEvAssistantError(
                                errorContent = errorContent,
                                vehicleNumber = vehicleNumber
                            )
                        }
                    })
            },
            onError = {
                handleEvAssistantError(
                    errorContent = errorContent,
                    vehicleNumber = vehicleNumber
                )
            }
        )
    }

    /**
     * Sets the switch from the stored params, not from the view state.
     */
    fun updateEvAssistantSwitchStatus(additional_control_departure_time_ev_assistant: DepartureTimeEvAssistantAdditionalControlView) {
        additional_control_departure_time_ev_assistant.setSwitchStatus(departureTimeEvAssistantConfigParams.isChecked)
    }


    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        commandRequestIdentifier: CommandRequestIdentifier
    ): String = mapCommandErrorText(viewMapper, commandRequestIdentifier, vagCommandError)

    /**
     * Editing departure time is not blocked when the ignition is on.
     */
    override fun shouldBlockOnIgnitionOn(): Boolean = false


    override fun getRelatedCommands(): List<CommandRequestIdentifier> = mapRelatedCommands()


    /**
     * Replays the last cached status so the screen is rebuilt from vehicle data; without a cached
     * status only the base cancel runs.
     */
    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        currentVehicleStatus?.let(::onVehicleStatusUpdate)
    }

    /**
     * Availability depends solely on this feature key in the visibility checker.
     */
    fun isEvAssistantAvailable () : Boolean{
        return featureVisibilityChecker.isFeatureVisible("ris-china-mycar-lea")
    }

    /**
     * A precondition state of null is reported as unchecked.
     */
    fun isPrecondAtDepartureChecked(): Boolean = isCurrentPrecondAtDepartureActive ?: false

    fun isDepartureTimeActive() =
        currentDepartureTimeMode in listOf(ZevDepartureTimeMode.SINGLE, ZevDepartureTimeMode.WEEKLY)

    fun isDepartureTimeUnknown() = (currentDepartureTimeMode == ZevDepartureTimeMode.UNKNOWN)

    fun hasDepartureTimeModeChanged() = (currentDepartureTimeMode != actualDepartureTimeMode)

    fun hasPrecondStateChanged() = (isActualPrecondAtDepartureActive != isCurrentPrecondAtDepartureActive)

    fun saveCurrentDepartureTimeMode(pickerMode: ZevDepartureTimeMode) {
        currentDepartureTimeMode = pickerMode
    }

    fun togglePrecondAtDepartureTimeSwitch(checked: Boolean) {
        isCurrentPrecondAtDepartureActive = checked
        // Compares the whole edited state with the vehicle snapshot, so other pending edits keep
        // save enabled.
        onItemChanged()
    }

    private fun isBlockingConditionOn(): Boolean{
        return blockingState != null
    }

    /**
     * The control is disabled when the vehicle disallows it, when the vehicle's mode is UNKNOWN or
     * DISABLED, or while blocked. The edited state is reset to the vehicle's. The toggle starts
     * checked only if the feature is active and the control is enabled, and a null vehicle state
     * yields no control config.
     */
    private fun setPrecondAtDepartureControl(zev: Zev) {
        val groupTitle = viewMapper.mapToPrecondControlTitle()
        val disabled = (isPrecondAtDepartureControlDisabled ||
                actualDepartureTimeMode in listOf(
                    ZevDepartureTimeMode.UNKNOWN,
                    ZevDepartureTimeMode.DISABLED
                ) ||
                isBlockingConditionOn())
        isActualPrecondAtDepartureActive = zev.isPrecondAtDepartureTimeActive()
        isCurrentPrecondAtDepartureActive = isActualPrecondAtDepartureActive ?: false

        val isEnabled = isActualPrecondAtDepartureActive ?: false
        val action = getPrecondToggleAction(isChecked = isEnabled && disabled.not())

        currentPrecondAtDepartureControlConfig = if (isActualPrecondAtDepartureActive != null) {
            AdditionalControlConfig(
                title = groupTitle,
                isDisabled = disabled,
                action = action
            )
        } else {
            null
        }
    }

    /**
     * The default argument takes the vehicle's state; the callback stores the new value and
     * re-evaluates the save button.
     */
    private fun getPrecondToggleAction(isChecked: Boolean = isActualPrecondAtDepartureActive ?: false) =
        AdditionalControlConfig.Action.SimpleToggle(
            isChecked = isChecked,
            callback = {
                isCurrentPrecondAtDepartureActive = it
                onItemChanged()
            }
        )

    /**
     * The parameter shadows the property of the same name; callers pass the vehicle's mode.
     */
    private fun setModeConfigValues(currentDepartureTimeMode: ZevDepartureTimeMode) {
        when(currentDepartureTimeMode) {
            ZevDepartureTimeMode.DISABLED -> applySelection(deactivatedRadioButtonItem)
            ZevDepartureTimeMode.SINGLE -> applySelection(singleProfileRadioButtonItem)
            ZevDepartureTimeMode.WEEKLY -> applySelection(weeklyProfileRadioButtonItem)
            else -> applySelection(null)
        }
    }

    /**
     * A valid weekly set becomes WeeklyTimePickerItem entries wired to this model's callbacks; a
     * no-value or invalid attribute gives an empty list, which leaves weekly mode with no entries.
     */
    private fun getWeeklyProfiles(weeklySetHU: VehicleAttribute<List<DayTime>, NoUnit>): List<WeeklyTimePickerItem> {
        val weeklySetProperty = when {
            weeklySetHU.isValid() -> {
                weeklySetHU.value?.let {
                    when (NoUnit::class) {
                        NoUnit::class -> {
                            VehicleProperty.ValidNoUnit(requireNotNull(weeklySetHU.value))
                        }

                        else -> {
                            weeklySetHU.unit?.let { unit ->
                                VehicleProperty.ValidWithUnit(
                                    value = requireNotNull(weeklySetHU.value),
                                    unit = unit
                                )
                            } ?: VehicleProperty.Invalid()
                        }
                    }
                } ?: VehicleProperty.Invalid()
            }

            weeklySetHU.isNoValue() -> {
                VehicleProperty.NoValue()
            }

            else -> VehicleProperty.Invalid()
        }
        // The unchecked cast relies on the valid branch above wrapping the attribute's
        // List<DayTime> value.
        return when (weeklySetProperty) {
            is VehicleProperty.ValidNoUnit<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                (weeklySetProperty.value as List<DayTime>).mapToWeeklyProfileItems(
                    // is ensured by mapping above
                    onDeleteWeeklyProfile, is24hourFormat, onItemChanged, onCheckMaxProfileCount
                )
            }

            else -> {
                emptyList()
            }
        }
    }

    /**
     * Marks only the given button as selected and rebuilds the whole list, so sub-items appear
     * only under the selected mode; null clears every selection and adds no sub-items. The count
     * refresh does not fire onItemChanged, and the list change is dispatched once at the end.
     */
    internal fun applySelection(selectedItem: RadioButtonItem?) {
        arrayOf(deactivatedRadioButtonItem,
            singleProfileRadioButtonItem,
            weeklyProfileRadioButtonItem
        ).forEach {
            it.isSelected.value = it == selectedItem
        }

        with(items.value) {
            clear()
            add(headerItem)
            add(deactivatedRadioButtonItem)
            if(featureVisibilityChecker.isDepartureTimeModeVisible(DepartureTimeMode.SINGLE)) {
                add(singleProfileRadioButtonItem)
            }

            if(featureVisibilityChecker.isDepartureTimeModeVisible(DepartureTimeMode.WEEKLY)) {
                add(weeklyProfileRadioButtonItem)
            }
            weeklyProfileRadioButtonItem.isBottomDividerVisible.value = true
            refreshSingleDepartureTime()

            when (selectedItem) {
                deactivatedRadioButtonItem -> {
                    // Deactivated mode always disables the precondition control and shows it
                    // unchecked.
                    togglePrecondControlActive(isDisabled = true, action = getPrecondToggleAction(isChecked = false))
                }

                singleProfileRadioButtonItem -> {
                    setupSingleProfile(this)
                }

                weeklyProfileRadioButtonItem -> {
                    setupWeeklyProfile(this)
                }
            }

            refreshWeeklyProfileCount(false)
            items.dispatchChange()
        }
    }

    /**
     * Enables the precondition control with the edited state and resets the picker to the vehicle
     * time, so an edited time is dropped when leaving and re-entering single mode.
     */
    private fun setupSingleProfile(dynamicItems: ArrayList<DynamicRecyclerItem>) {
        togglePrecondControlActive(false, action = getPrecondToggleAction(isChecked = isCurrentPrecondAtDepartureActive ?: false))

        val index = dynamicItems.indexOf(singleProfileRadioButtonItem)

        // add single profile time picker
        singleProfileTimePickerItem.update(actualDepartureTime)
        refreshSingleDepartureTime()
        singleProfileTimePickerItem.is24HourFormat.value = is24hourFormat

        dynamicItems.add(index+1, singleProfileTimePickerItem)
    }

    /**
     * The add button goes in first; each profile is then inserted at the same index, pushing the
     * button down so it ends up below all profiles.
     */
    private fun setupWeeklyProfile(dynamicItems: ArrayList<DynamicRecyclerItem>) {
        weeklyProfileRadioButtonItem.isBottomDividerVisible.value = false

        val index = dynamicItems.indexOf(weeklyProfileRadioButtonItem)+1

        dynamicItems.add(index, addWeeklyProfileButton)
        weeklyProfiles.forEach { item ->
            dynamicItems.add(index, item)
        }
    }

    private fun refreshSingleDepartureTime() {
        singleProfileRadioButtonItem.extraText.value = viewMapper.mapSingleDepartureTime(
            time = singleProfileTimePickerItem.currentTime.value,
            is24HourFormat = is24hourFormat
        )
    }

    /**
     * In weekly mode the precondition control is disabled exactly when there are zero entries, and
     * it is only rebuilt when that differs from the state already shown; for example, deleting the
     * last entry switches it to disabled and unchecked.
     */
    private fun refreshWeeklyProfileCount(fireItemChanged: Boolean = true) {
        val profileCount = weeklyProfiles.flatMap {
            it.mapToDayTimeList()
        }.size

        viewMapper.mapToPrecondControlTitle()
        weeklyProfileRadioButtonItem.extraText.value = viewMapper.getProfileCountText(profilesCount = profileCount)

        if (fireItemChanged) {
            onItemChanged()
        }

        if (currentDepartureTimeMode == ZevDepartureTimeMode.WEEKLY) {
            val disabled = profileCount == 0
            if (disabled != viewState.value?.precondAtDepartureControlConfig?.isDisabled) {
                togglePrecondControlActive(disabled, action = getPrecondToggleAction(isChecked = !disabled))
            }
        }
    }

    /**
     * The new entry goes after the last weekly item or, when none is listed, right after the
     * weekly radio button, so it always sits above the add button.
     */
    private fun onAddProfileClicked() {
        val index = items.value.indexOf(
            items.value.findLast { it is WeeklyTimePickerItem }
                ?: weeklyProfileRadioButtonItem
        ) + 1

        createDefaultWeeklyProfileEntry().let { item ->
            weeklyProfiles.add(item)
            items.addAndDispatch(index, item)
        }

        refreshWeeklyProfileCount()
    }

    /**
     * New profiles start on Monday, expanded, in the current time format and wired to the same
     * callbacks as loaded profiles.
     */
    private fun createDefaultWeeklyProfileEntry() =
        WeeklyTimePickerItem(
            selectedDays = listOf(Day.MONDAY),
            is24HourFormat = is24hourFormat,
            isExpanded = true,
            onItemChanged = onItemChanged,
            onDelete = onDeleteWeeklyProfile,
            onCheckMaxProfileCount = onCheckMaxProfileCount
        )

    /**
     * 21 is the limit on the summed day-time entries, shared by the add button and
     * onCheckMaxProfileCount.
     */
    companion object {
        // highest number of weekly departure entries summed over all profiles
        private const val maxProfileCount = 21
    }
}
