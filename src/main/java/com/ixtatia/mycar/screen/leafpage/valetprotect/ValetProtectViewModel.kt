/*
 * Combines vehicle status, device location state, and the repository's valet protect item and
 * violations into one screen state, and turns user edits into create or delete calls on the
 * repository. Data flows through layered MediatorLiveData. Vehicle status and location provider
 * values feed locationStateLiveData. That state and the repository item feed
 * itemViewStateLiveData. Violations, the item and vehicle status feed violationsViewStateLiveData.
 * All three then feed viewState, which also sets the action button and status line. Toggle and
 * radius callbacks change the shared violationTypes, valetProtectRadius and isRadiusEditable
 * fields, and enableValetProtect reads these to build the item it creates. onResumed shows a
 * pending state, fetches item and violations, and then triggers a vehicle status update that
 * drives the whole chain again.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectRadius
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceEvent
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.extension.convertToValetprotectDistanceUnit
import com.ixtatia.ris.enterprise.shared.extension.convertToVehicleDistanceUnit
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Suspends on the ViewModelScope it implements, so launch calls here run in the view model's own
 * coroutine scope. The repository and devicePositionLiveData are not private, because
 * VehicleStatusObserver and callers outside the class use them.
 */
@Suppress("TooManyFunctions")
class ValetProtectViewModel(
    private val viewMapper: ValetProtectViewMapper,
    internal val valetProtectRepository: ValetProtectRepository,
    private val locationProvider: LocationProvider,
    val devicePositionLiveData: DevicePositionLiveData,
    myCarProvider: MyCarProvider,
) : BaseButtonActionDialogViewModel(myCarProvider), ViewModelScope {

    companion object {
        /**
         * Used as the displayName of every item that enableValetProtect creates.
         */
        private const val DEFAULT_NAME = "default"
    }

    /**
     * onActionButtonSelected tells the two buttons apart by comparing against these two instances,
     * and getSelectedConfig returns one of them.
     */
    private val deactivateConfig = ActionButtonConfig(R.string.mystar_leafpage_valet_protect_actionbutton_deactivate)
    private val activateConfig = ActionButtonConfig(R.string.mystar_leafpage_valet_protect_actionbutton_activate)
    /**
     * Passes each location provider event through unchanged, but triggers a vehicle status update
     * as a side effect. Transformations.map only observes its source while the result has an
     * active observer, so the side effect only runs while the UI is observing.
     */
    val locationErrorEvent: LiveData<LiveEvent<LocationServiceEvent>> =
        Transformations.map(locationProvider.locationProviderEventLiveData) { event ->
            triggerVehicleStatusUpdate()
            event
        }
    /**
     * Posted by the status line info action when the vehicle location is missing, so the view can
     * react once per tap.
     */
    val vehicleLocationMissingEvent = MutableLiveData<LiveEvent<Unit>>()

    private val violationsLiveData = valetProtectRepository.valetProtectViolationsLiveData
    internal val valetProtectItemLiveData = valetProtectRepository.valetProtectItemLiveData

    /**
     * Filled only through postValue in onVehicleStatusUpdate, so new values reach the mediators on
     * the main thread.
     */
    val vehicleStatusLiveData = MutableLiveData<VehicleStatus>()

    val viewState = MediatorLiveData<ValetProtectViewState>()
    /**
     * Each source passes only the value that changed; updateLocationState reads the other two
     * values from their LiveData through its default parameters.
     */
    val locationStateLiveData = MediatorLiveData<LocationState>().apply {
        addSource(vehicleStatusLiveData) { vehicleStatus ->
            updateLocationState(vehicleStatus = vehicleStatus)
        }
        addSource(locationProvider.hasLocationPermission) { hasLocationPermission ->
            updateLocationState(hasLocationPermission = hasLocationPermission)
        }
        addSource(locationProvider.locationProviderEnabled) { locationProviderEnabled ->
            updateLocationState(locationProviderEnabled = locationProviderEnabled)
        }
    }
    /**
     * Rebuilt whenever the location state or the repository item changes; the other input is read
     * through updateItemViewState's default parameter.
     */
    val itemViewStateLiveData = MediatorLiveData<ValetProtectItemViewState>().apply {
        addSource(locationStateLiveData) { locationState ->
            updateItemViewState(locationState = locationState)
        }
        addSource(valetProtectItemLiveData) { valetProtectItem ->
            updateItemViewState(valetProtectItem = valetProtectItem)
        }
    }
    /**
     * Besides violations and item changes, vehicle status changes go through
     * VehicleStatusObserver, which also refetches data from the repository.
     */
    val violationsViewStateLiveData = MediatorLiveData<ValetProtectViolationsViewState>().apply {
        addSource(violationsLiveData) { violations ->
            updateViolationViewState(violations = violations)
        }
        addSource(valetProtectItemLiveData) { valetProtectItem ->
            updateViolationViewState(valetProtectItem = valetProtectItem)
        }
        // this@ValetProtectViewModel is needed because a bare this inside apply refers to the
        // mediator.
        addSource(vehicleStatusLiveData, VehicleStatusObserver(this@ValetProtectViewModel))
    }

    /**
     * The user's current selection of violation types, starting with FENCE only.
     * updateItemViewState overwrites it with an active item's types, the toggle callbacks add or
     * remove entries, and enableValetProtect copies it into the new item.
     */
    val violationTypes = mutableSetOf(ValetprotectViolationType.FENCE)

    /**
     * The selected radius. Radio buttons, the geofence preview listener, or a radius on the active
     * item that matches a known size can replace it.
     */
    internal var valetProtectRadius = ValetProtectRadius.SMALL
    /**
     * Reset from UnitProvider on every vehicle status update, and used wherever radii are turned
     * into values or labels.
     */
    internal var valetProtectUnit = DistanceUnit.KM

    /**
     * Mirrors whether FENCE is selected. getFenceToggleAction sets it each time item state is
     * rebuilt, and the map preview reads it to decide whether the radius can be edited.
     */
    var isRadiusEditable = MutableLiveData(false)

    init {
        // Seeds a default state so observers of viewState have a value before any source has
        // emitted.
        viewState.postValue(ValetProtectViewState())
        viewState.addSource(locationStateLiveData) { locationState ->
            updateViewState(locationState = locationState)
        }
        viewState.addSource(violationsViewStateLiveData) { violationsViewState ->
            updateViewState(violationsViewState = violationsViewState)
        }
        viewState.addSource(itemViewStateLiveData) { itemViewState ->
            updateViewState(itemViewState = itemViewState)
        }
    }

    override fun getActionBarConfig(): ActionBarConfig = ActionBarConfig(
        items = listOf(deactivateConfig, activateConfig)
    )

    /**
     * Every tap first puts the button into LOADING. Only the two known configs start a repository
     * call, and each of those calls sets the button state again when it finishes.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        setActionButtonState(State.LOADING)
        if (config == deactivateConfig) {
            deleteValetProtectItem()
        } else if (config == activateConfig) {
            enableValetProtect()
        }
    }

    /**
     * Builds the violations card. The default parameters let each mediator source supply just its
     * own new value. Example: violations holds one IGNITION_ON entry, the vehicle's violations are
     * not hidden, and an item exists. The card then shows the active ignition icon, text_black
     * text and the ignition-on active state text.
     */
    internal fun updateViolationViewState(
        violations: List<ValetprotectViolation>? = violationsLiveData.value,
        valetProtectItem: ValetprotectItem? = valetProtectItemLiveData.value,
        vehicleStatus: VehicleStatus? = vehicleStatusLiveData.value,
    ) {
        // Without a vehicle status the hide flag cannot be looked up, so violations count as not
        // hidden.
        val violationsHidden = vehicleStatus != null &&
                valetProtectRepository.getValetProtectViolationHide(vehicleStatus.finOrVin)
        val showLastViolation = violations?.isNotEmpty() == true && !violationsHidden

        // The first list entry is the one whose type and time are shown.
        val violationType = violations?.firstOrNull()?.violationtype
        val time = violations?.firstOrNull()?.time

        // The Next action opens the violations list, using an empty list when violations is null.
        val additionalConfig = AdditionalControlConfig(
            title = viewMapper.getShowLastViolationsTitle(),
            action = AdditionalControlConfig.Action.Next(
                callback = {
                    commandQueue.send(Command.Navigation.LeafPage.ValetProtectViolations(violations = violations ?: listOf(), true))
                }
            )
        )

        violationsViewStateLiveData.value = ValetProtectViolationsViewState(
            showViolationsConfig = additionalConfig,
            showLastViolation = showLastViolation,
            violations = violations ?: listOf(),
            violationIcon = if (showLastViolation && violationType != ValetprotectViolationType.FENCE) {
                getValetprotectIgnitionIcon(valetProtectItem != null)
            } else if (showLastViolation && violationType == ValetprotectViolationType.FENCE) {
                getValetprotectViolationIcon(valetProtectItem != null)
            } else {
                getValetprotectHeaderIcon(valetProtectItem != null)
            },
            violationType = violationType,
            violationHeaderText = getViolationHeaderText(violationType),
            carLeftTime = viewMapper.formatLastCarLeftString(time),
            valetProtectTextColor = if (showLastViolation && violationType == ValetprotectViolationType.FENCE && valetProtectItem != null) {
                R.color.red
            } else if (valetProtectItem != null) {
                R.color.text_black
            } else {
                R.color.mb_text_color_tertiary
            },
            violationStateText = getViolationStateText(
                violationType = violationType,
                showLastViolation = showLastViolation
            )
        )
    }

    /**
     * Builds the settings card. It maps the item's radius to a known size, copies the item's
     * violation types into the selection, and builds the toggle, preview and radio button configs
     * in the current unit.
     */
    private fun updateItemViewState(
        locationState: LocationState? = locationStateLiveData.value,
        valetProtectItem: ValetprotectItem? = valetProtectItemLiveData.value,
    ) {
        // ValetProtectRadius.from can return null. Only a non-null result replaces the stored
        // radius and counts as a match.
        val hasRadiusChanged = ValetProtectRadius.from(valetProtectItem?.radius?.value, valetProtectUnit)?.also {
            valetProtectRadius = it
        } != null

        // Shows the item's raw radius as a disabled value row. Without an item or radius, an empty
        // config is used.
        val radiusControlConfig =
            valetProtectItem?.radius?.value?.let { radius ->
                AdditionalControlConfig(
                    title = viewMapper.getCellRadiusTitle(),
                    value = viewMapper.mapToValueWithUnit(radius, valetProtectUnit.convertToVehicleDistanceUnit()).value,
                    isDisabled = true
                )
            } ?: AdditionalControlConfig()

        // Radio buttons show when no item is active, or when the active item's radius matches one
        // of the known sizes.
        val showRadiusControl = hasRadiusChanged || valetProtectItem == null

        // While an item is active, the selection is replaced by the item's types, so the toggles
        // reflect what the server holds.
        valetProtectItem?.violationtypes?.let {
            with(violationTypes) {
                clear()
                addAll(it)
            }
        }

        // Each toggle is locked while an item is active, or while the vehicle or device location
        // is missing.
        val cellControlIgnitionOnConfig = AdditionalControlConfig(
            title = viewMapper.getIgnitionOnTitle(),
            isDisabled = valetProtectItem != null || (locationState?.vehicleORDeviceLocationMissing() == true),
            action = getToggleAction(ValetprotectViolationType.IGNITION_ON)
        )
        val cellControlIgnitionOffConfig = AdditionalControlConfig(
            title = viewMapper.getIgnitionOffTitle(),
            isDisabled = valetProtectItem != null || (locationState?.vehicleORDeviceLocationMissing() == true),
            action = getToggleAction(ValetprotectViolationType.IGNITION_OFF)
        )

        val cellControlVehicleRadiusConfig = AdditionalControlConfig(
            title = viewMapper.getVehicleRadiusTitle(),
            isDisabled = valetProtectItem != null || (locationState?.vehicleORDeviceLocationMissing() == true),
            action = getFenceToggleAction()
        )
        // A radius of 0.0 stands in when no item is active. The preview can only open when both
        // locations are available.
        val cellControlPreviewOnMapConfig = setupPreviewOnMapConfig(
            vehicleAndDeviceLocationActive = locationState?.vehicleORDeviceLocationMissing()?.not() == true,
            showRadiusControl = showRadiusControl,
            radiusValue = valetProtectItem?.radius?.value ?: 0.0,
            isValetProtectActive = valetProtectItem != null
        )

        // Labels for the three radio buttons: the small, medium and large radii converted into the
        // current unit.
        val carRadii = Triple(
            viewMapper.mapToValueWithUnit(
                value = ValetProtectRadius.SMALL.getRadius(valetProtectUnit),
                unit = valetProtectUnit.convertToVehicleDistanceUnit()
            ),
            viewMapper.mapToValueWithUnit(
                value = ValetProtectRadius.MEDIUM.getRadius(valetProtectUnit),
                unit = valetProtectUnit.convertToVehicleDistanceUnit()
            ),
            viewMapper.mapToValueWithUnit(
                value = ValetProtectRadius.LARGE.getRadius(valetProtectUnit),
                unit = valetProtectUnit.convertToVehicleDistanceUnit()
            )
        )

        itemViewStateLiveData.value = ValetProtectItemViewState(
            ignitionOnConfig = cellControlIgnitionOnConfig,
            ignitionOffConfig = cellControlIgnitionOffConfig,
            vehicleRadiusConfig = cellControlVehicleRadiusConfig,
            previewOnMapConfig = cellControlPreviewOnMapConfig,
            rawRadiusValueConfig = radiusControlConfig,
            isValidProtectActive = valetProtectItem != null,
            showRadioButtons = showRadiusControl,
            valetProtectRadius = valetProtectRadius,
            radiusUnit = valetProtectUnit,
            radioButtonValues = carRadii
        )
    }

    /**
     * Uses the same default-parameter pattern as the other update methods. A value that is still
     * null counts as not disabled and not missing permission, but vehicle location counts as
     * missing.
     */
    private fun updateLocationState(
        locationProviderEnabled: Boolean? = locationProvider.locationProviderEnabled.value,
        hasLocationPermission: Boolean? = locationProvider.hasLocationPermission.value,
        vehicleStatus: VehicleStatus? = vehicleStatusLiveData.value
    ) {

        locationStateLiveData.value = LocationState(
            deviceLocationDisabled = locationProviderEnabled == false,
            vehicleLocationMissing = vehicleStatus?.location?.let {
                !it.latitude.isValid || !it.longitude.isValid || it.latitude.value == null || it.longitude.value == null
            } ?: true,
            permissionMissing = hasLocationPermission == false,
        )
    }

    /**
     * Callers pass only the sub-state that changed; the vehicle status always comes from its
     * LiveData's current value.
     */
    private fun updateViewState(
        vehicleStatus: VehicleStatus? = vehicleStatusLiveData.value,
        locationState: LocationState? = locationStateLiveData.value,
        violationsViewState: ValetProtectViolationsViewState? = violationsViewStateLiveData.value,
        itemViewState: ValetProtectItemViewState? = itemViewStateLiveData.value
    ) {
        // Keeps the selected action button in line with the current item state.
        setSelectedActionButtonConfig(getSelectedConfig())

        // Disable action button if vehicle or device location is missing
        disableActionButtonIfNeeded(vehicleAndDeviceLocationEnabled = locationState?.vehicleORDeviceLocationMissing()?.not() == true)

        // Empty default states fill in for sources that have not emitted yet, so the combined
        // state can always be built.
        val locState = locationState ?: LocationState()
        val violState = violationsViewState ?: ValetProtectViolationsViewState()
        val itemState = itemViewState ?: ValetProtectItemViewState()

        // Receives the nullable originals rather than the defaults above, so the status line logic
        // can tell that a state has not arrived yet.
        val statusLineConfig = getStatusLineConfig(vehicleStatus, locationState, violationsViewState, itemViewState)
        viewState.value = ValetProtectViewState(violState, itemState, locState, statusLineConfig)
    }

    /**
     * checkBlockingState and getBlockingStateStatusLineConfig come from the base class. If a
     * blocking state has no config, the non-blocking line is used instead.
     */
    private fun getStatusLineConfig(
        vehicleStatus: VehicleStatus?,
        locationState: LocationState?,
        violationsViewState: ValetProtectViolationsViewState?,
        itemViewState: ValetProtectItemViewState?,
    ): StatusLineConfig {
        if (vehicleStatus != null) {
            val blockingState = checkBlockingState(vehicleStatus)
            // a blocking state of the vehicle takes precedence for the status line
            if (blockingState != null) {
                getBlockingStateStatusLineConfig(blockingState)?.let {
                    return it
                }
            }
        }

        // if no blocking state occured
        return getNonBlockingStatusLineConfig(locationState, violationsViewState, itemViewState)
    }

    /**
     * Missing location state counts as all locations active and permission present. A missing
     * violations or item state counts as no violation shown and not active.
     */
    private fun getNonBlockingStatusLineConfig(
        locationState: LocationState?,
        violationsViewState: ValetProtectViolationsViewState?,
        itemViewState: ValetProtectItemViewState?
    ): StatusLineConfig {
        val deviceLocationActive = locationState?.deviceLocationDisabled?.not() ?: true
        val vehicleLocationActive = locationState?.vehicleLocationMissing?.not() ?: true
        val permissionNotMissing = locationState?.permissionMissing?.not() ?: true
        val showLastViolation = violationsViewState?.showLastViolation ?: false
        val isValetProtectActive = itemViewState?.isValidProtectActive ?: false
        val violationType = violationsViewState?.violationType
        val statusLineTitle = valetProtectStatusLineTitleString(
            deviceLocationActive = deviceLocationActive,
            vehicleLocationActive = vehicleLocationActive,
            permissionNotMissing = permissionNotMissing,
            showLastViolation = showLastViolation,
            isValetProtectActive = isValetProtectActive,
            violationType = violationType
        )
        // The line is flagged as a warning for a shown fence violation or a missing location, but
        // not for ignition violations.
        val hasStatusLineSubtitle = (showLastViolation && violationType == ValetprotectViolationType.FENCE) || locationState?.vehicleORDeviceLocationMissing() == true
        // A disabled device location takes precedence over a missing vehicle location. A missing
        // permission alone adds no info action.
        val action = when {
            locationState?.deviceLocationDisabled == true -> {
                StatusLineConfig.Action.Info(
                    title = Unit,
                    content = Unit,
                    callback = { locationProvider.locationProviderEventLiveData.sendEvent(LocationServiceEvent(true)) }
                )
            }
            locationState?.vehicleLocationMissing == true -> {
                StatusLineConfig.Action.Info(
                    title = Unit,
                    content = Unit,
                    callback = { vehicleLocationMissingEvent.postValue(LiveEvent(Unit)) }
                )
            }
            else -> null
        }

        return StatusLineConfig(
            textPrimary = statusLineTitle,
            textSecondary = "",
            isWarning = hasStatusLineSubtitle,
            action = action
        )
    }

    /**
     * Picks the title by a fixed priority: permission, device location, vehicle location, shown
     * violation, active, inactive. For example, a missing permission together with a shown
     * violation yields the permission text.
     */
    @Suppress("LongMethod")
    private fun valetProtectStatusLineTitleString(deviceLocationActive: Boolean, vehicleLocationActive: Boolean, permissionNotMissing: Boolean, showLastViolation: Boolean, isValetProtectActive: Boolean, violationType: ValetprotectViolationType?): String {
        return when {
            !permissionNotMissing -> viewMapper.mapToValetProtectLocationPermissionMissing()
            !deviceLocationActive -> viewMapper.mapToValetProtectDeviceLocationMissing()
            !vehicleLocationActive -> viewMapper.mapToValetProtectVehicleLocationMissing()
            showLastViolation -> {
                when (violationType) {
                    ValetprotectViolationType.IGNITION_ON -> viewMapper.mapToValetProtectIgnitionOnDetected()
                    ValetprotectViolationType.IGNITION_OFF -> viewMapper.mapToValetProtectIgnitionOffDetected()
                    else -> viewMapper.mapToValetProtectViolationDetected()
                }
            }
            isValetProtectActive -> viewMapper.mapToValetProtectStateActivated()
            else -> viewMapper.mapToValetProtectStatusLineDeactivated()
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // The unit is refreshed before the status is posted, so the downstream rebuilds triggered
        // by the post read the new unit.
        valetProtectUnit = UnitProvider.distanceUnit.convertToValetprotectDistanceUnit()

        vehicleStatusLiveData.postValue(status)
    }

    /**
     * Flips this type's membership in the shared selection, then recomputes the button state and
     * rebuilds the item state. The rebuild creates new configs whose isChecked reflects the
     * updated set, since isChecked here is captured at build time.
     */
    private fun getToggleAction(violationType: ValetprotectViolationType): AdditionalControlConfig.Action.Toggle {
        return AdditionalControlConfig.Action.Toggle(
            callback = {
                if (violationTypes.contains(violationType)) {
                    violationTypes.remove(violationType)
                } else {
                    violationTypes.add(violationType)
                }
                // disabling or enabling of the confirm button needs to be updated as well
                disableActionButtonIfNeeded()
                updateItemViewState()
            },
            isChecked = violationTypes.contains(violationType)
        )
    }

    /**
     * Has a side effect: each build resyncs isRadiusEditable with the FENCE selection before the
     * toggle's checked state is read.
     */
    private fun getFenceToggleAction(): AdditionalControlConfig.Action.Toggle {
        isRadiusEditable.value = violationTypes.contains(ValetprotectViolationType.FENCE)

        return AdditionalControlConfig.Action.Toggle(
            callback = {
                with(isRadiusEditable) {
                    // The assigned boolean is the new FENCE membership, so isRadiusEditable
                    // follows the toggle.
                    value = if (violationTypes.contains(ValetprotectViolationType.FENCE)) {
                        violationTypes.remove(ValetprotectViolationType.FENCE)
                        false
                    } else {
                        violationTypes.add(ValetprotectViolationType.FENCE)
                        true
                    }
                }
                disableActionButtonIfNeeded()
                updateItemViewState()
            },
            isChecked = isRadiusEditable.value ?: false
        )
    }

    /**
     * Shows a pending status line and disables the button until data arrives. Without a vehicle
     * number nothing is fetched. The item fetch finishes before the violations fetch starts, and
     * the status update trigger runs on Main only after both.
     */
    override fun onResumed() {
        super.onResumed()
        setupStatusLine(
            StatusLineConfig(
                textPrimary = viewMapper.mapToUpdatingViolations(),
                isPending = true
            )
        )
        setActionButtonState(State.DISABLED)
        getVehicleNumber()?.let {
            launch(Dispatchers.IO) {
                valetProtectRepository.fetchValetProtectItem(it)
                valetProtectRepository.fetchValetProtectViolations(it)
                launch(Dispatchers.Main) {
                    triggerVehicleStatusUpdate()
                }
            }
        }
    }

    fun showLastViolationOnMap(violation: ValetprotectViolation) {
        commandQueue.send(Command.Navigation.LeafPage.ValetProtectViolation(violation = violation, true))
    }

    /**
     * A shown violation picks a type-specific active text, with fence and unknown types sharing
     * one text. Otherwise the inactive text is used.
     */
    private fun getViolationStateText(violationType: ValetprotectViolationType?, showLastViolation: Boolean): String = when (showLastViolation) {
        true -> when (violationType) {
            ValetprotectViolationType.IGNITION_ON -> viewMapper.mapToViolationStateTextIgnitionOnActive()
            ValetprotectViolationType.IGNITION_OFF -> viewMapper.mapToViolationStateTextIgnitionOffActive()
            else -> viewMapper.mapToViolationStateTextActive()
        }
        false -> viewMapper.mapToViolationStateTextInactive()
    }

    private fun getViolationHeaderText(violationType: ValetprotectViolationType?): String = when (violationType) {
        ValetprotectViolationType.IGNITION_ON -> viewMapper.mapToIgnitionOnHeader()
        ValetprotectViolationType.IGNITION_OFF -> viewMapper.mapToIgnitionOffHeader()
        else -> viewMapper.mapToFenceHeader()
    }

    /**
     * When tapped, the preview centres on the active item's stored centre, or on the device
     * position when no item is active. If no coordinate is available, nothing is sent. Radius
     * choices made in the geofence page come back through setRadius.
     */
    @Suppress("LongParameterList")
    private fun setupPreviewOnMapConfig(
        vehicleAndDeviceLocationActive: Boolean,
        showRadiusControl: Boolean,
        radiusValue: Double,
        isValetProtectActive: Boolean
    ) = AdditionalControlConfig(
        title = viewMapper.getPreviewOnMapTitle(),
        isDisabled = !vehicleAndDeviceLocationActive,
        action = AdditionalControlConfig.Action.Next(
            callback = {
                val geoCoordinate = if (isValetProtectActive) {
                    valetProtectItemLiveData.value?.center?.let {
                        // Both coordinates must be present; a centre with only one of them yields
                        // no navigation.
                        if (it.latitude != null && it.longitude != null) {
                            GeoCoordinate(it.latitude!!, it.longitude!!)
                        } else {
                            null
                        }
                    }
                } else {
                    devicePositionLiveData.value?.coordinate
                }
                geoCoordinate?.let {
                    ValetProtectGeofenceDetails(
                        coordinates = it,
                        isValetProtectActive = isValetProtectActive,
                        showSeekBar = showRadiusControl,
                        radiusRawValue = radiusValue,
                        valetProtectRadius = valetProtectRadius,
                        unit = valetProtectUnit,
                        isEditEnabled = isRadiusEditable.value == true
                    ).also { details ->
                        commandQueue.send(
                            Command.Navigation.LeafPage.ValetProtectGeofence(details, radiusChangedListener = { selection ->
                                setRadius(selection)
                            }, asSubLeafPage = true)
                        )
                    }
                }
            }
        )
    )

    /**
     * The screen tracks no vehicle commands, so the command error text is always empty.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> = emptyList()
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return ""
    }

    /**
     * Marks the activate button as selected while an item is active, and deactivate otherwise,
     * including before any item state exists.
     */
    private fun getSelectedConfig(): ActionButtonConfig =
        itemViewStateLiveData.value?.let { itemViewState ->
            if (itemViewState.isValidProtectActive) activateConfig else deactivateConfig
        } ?: deactivateConfig

    /**
     * Creates an item from the current selection, radius and unit. It prefers the device position
     * as centre and falls back to the vehicle's last location, whose coordinates may be null.
     * Errors show a popup. Either way the button is re-enabled and a status update is triggered,
     * which refreshes all observers.
     */
    private fun enableValetProtect() {
        setupStatusLine(StatusLineConfig(textPrimary = viewMapper.mapToValetProtectActivating(), isPending = true))
        getVehicleNumber()?.let {

            // device location first, otherwise vehicle location
            val vehicleLocation =
                devicePositionLiveData.value?.coordinate?.let { coordinate ->
                    GeoCoordinates(
                        latitude = coordinate.latitude,
                        longitude = coordinate.longitude
                    )
                } ?: GeoCoordinates(
                    latitude = vehicleStatusLiveData.value?.location?.latitude?.value,
                    longitude = vehicleStatusLiveData.value?.location?.longitude?.value
                )

            launch(Dispatchers.Main) {
                val valetProtectItem = ValetprotectItem(
                    displayName = DEFAULT_NAME,
                    violationtypes = violationTypes.toList(),
                    center = GeoCoordinates(
                        latitude = vehicleLocation.latitude,
                        longitude = vehicleLocation.longitude
                    ),
                    radius = ValetprotectRadius(valetProtectRadius.getRadius(valetProtectUnit), valetProtectUnit),
                )
                when (val result = valetProtectRepository.createValetProtectItem(valetProtectItem, finOrVin = it)) {
                    is MBResult.Success -> Unit
                    is MBResult.Error -> {
                        commandQueue.send(
                            Command.PopUp.Error(
                                viewMapper.mapToActivateErrorText()
                            )
                        )
                    }
                }
                setActionButtonState(State.ENABLED)
                triggerVehicleStatusUpdateForAllObservers()
            }
        }
    }

    /**
     * Deletes the vehicle's item and shows a popup on error. The button is then enabled only if
     * the device location provider is on, and a status update refreshes the screen.
     */
    private fun deleteValetProtectItem() {
        setupStatusLine(StatusLineConfig(textPrimary = viewMapper.mapToValetProtectDeactivating(), isPending = true))
        getVehicleNumber()?.let { vin ->
            launch(Dispatchers.Main) {
                when (val callResult = valetProtectRepository.deleteValetProtectItem(vin)) {
                    is MBResult.Success -> Unit
                    is MBResult.Error -> {
                        commandQueue.send(Command.PopUp.Error(viewMapper.mapToDeactivateErrorText()))
                    }
                }
                setActionButtonState(if (locationProvider.locationProviderEnabled.value == true) State.ENABLED else State.DISABLED)
                triggerVehicleStatusUpdateForAllObservers()
            }
        }
    }

    /**
     * With no types selected and no active item there is nothing to activate, so the button blocks
     * regardless of location. For example, an empty selection with an active item falls through to
     * the location check.
     */
    private fun disableActionButtonIfNeeded(vehicleAndDeviceLocationEnabled: Boolean = true) {
        if (violationTypes.isEmpty() && itemViewStateLiveData.value?.isValidProtectActive != true) {
            setActionButtonState(State.BLOCKING)
        } else if (vehicleAndDeviceLocationEnabled) {
            setActionButtonState(State.ENABLED)
        } else {
            setActionButtonState(State.BLOCKING)
        }
    }

    fun getLocationServiceDialogConfig() = LocationServiceEvent.LocationServiceDialogConfig(
        titleLocationDeactivated = viewMapper.infoTitleLocationOff(),
        titlePermissionMissing = viewMapper.infoTitlePermissionMissing(),
        messageLocationDeactivated = viewMapper.infoMessageLocationOff(),
        messagePermissionMissing = viewMapper.infoMessagePermissionMissing(),
        permissionPositiveButtonText = viewMapper.infoPositiveButtonPermissionMissing(),
        permissionNegativeButtonText = viewMapper.infoNegativeButtonPermissionMissing(),
    )

    /**
     * Updates the shown radius selection (a no-op before any item state exists) and the stored
     * radius that enableValetProtect uses.
     */
    fun setRadiusByRadioButtonId(radioButtonId: Int) {
        itemViewStateLiveData.value = itemViewStateLiveData.value?.copy(valetProtectRadius = ValetProtectRadius.from(radioButtonId))
        valetProtectRadius = ValetProtectRadius.from(radioButtonId)
    }

    /**
     * Called from the geofence preview. Stores the radius first, then mirrors it into the current
     * item state when one exists.
     */
    internal fun setRadius(newValetProtectRadius: ValetProtectRadius) {
        valetProtectRadius = newValetProtectRadius

        itemViewStateLiveData.value = itemViewStateLiveData.value?.copy(valetProtectRadius = newValetProtectRadius)
    }

    /**
     * Asks the repository to hide the vehicle's violations, then triggers a status update. The
     * hide flag is read in updateViolationViewState.
     */
    fun hideViolations() {
        getVehicleNumber()?.let { vin ->
            launch(Dispatchers.Main) {
                valetProtectRepository.hideValetProtectViolation(vin = vin, showViolationHide = true)
            }
        }
        triggerVehicleStatusUpdateForAllObservers()
    }

    @DrawableRes
    private fun getValetprotectHeaderIcon(valetProtectionActive: Boolean) = if (valetProtectionActive) {
        R.drawable.ic_valetprotect_header
    } else {
        R.drawable.ic_valetprotect_header_inactive
    }

    @DrawableRes
    private fun getValetprotectIgnitionIcon(valetProtectionActive: Boolean) = if (valetProtectionActive) {
        R.drawable.ic_info_filled_active
    } else {
        R.drawable.ic_info_filled_inactive
    }

    @DrawableRes
    private fun getValetprotectViolationIcon(valetProtectionActive: Boolean) = if (valetProtectionActive) {
        R.drawable.ic_valetprotect_violation
    } else {
        R.drawable.ic_valetprotect_violation_inactive
    }

    /**
     * Ignition on does not block this screen.
     */
    override fun shouldBlockOnIgnitionOn(): Boolean {
        return false
    }
}
