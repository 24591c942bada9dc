/*
 * Backs the app's main menu screen. On construction it starts loading the user, the selected
 * garage vehicle, apps and deep links, push registration, the agreement checks and the feature
 * toggles. It publishes the results through LiveData fields and one-shot events that the view
 * observes. Vehicle data comes from the interactor's garage when that garage already has a
 * selection, and from an API load otherwise. Either way it is spread into per-field LiveData and
 * followed by an image load. Later tank, energy, lock and garage changes arrive through the
 * VehicleDataCallback methods, because the view model registers itself as that callback in init.
 */
package com.ixtatia.mbappfamily.menu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.legal.interactor.LegalDocumentsInteractor
import com.ixtatia.mbappfamily.login.ProfileLogoutState
import com.ixtatia.mbappfamily.menu.interactor.AgreementsInteractor
import com.ixtatia.mbappfamily.menu.interactor.DeepLinkInteractor
import com.ixtatia.mbappfamily.menu.interactor.LogoutInteractor
import com.ixtatia.mbappfamily.menu.interactor.MenuVisibilityInteractor
import com.ixtatia.mbappfamily.menu.interactor.PushRegistrationInteractor
import com.ixtatia.mbappfamily.menu.interactor.UserInteractor
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.menu.interactor.VehicleInteractor
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mbappfamily.utils.extensions.doorLockStateOverall
import com.ixtatia.mbappfamily.utils.extensions.energyLevel
import com.ixtatia.mbappfamily.utils.extensions.formatName
import com.ixtatia.mbappfamily.utils.extensions.getIdentifier
import com.ixtatia.mbappfamily.utils.extensions.isLocked
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbappfamily.utils.extensions.tankLevel
import com.ixtatia.mbappfamily.vehicleselection.Garage
import com.ixtatia.mbappfamily.vehicleselection.GarageVehicle
import com.ixtatia.mbappfamily.vehicleselection.getCount
import com.ixtatia.mbappfamily.vehicleselection.isEmpty
import com.ixtatia.mbappfamily.views.MBProfileMenuHeader
import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.Tank
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch

/**
 * Implements VehicleDataCallback so vehicleInteractor can push vehicle changes straight into the
 * LiveData below, and allowLogOverlay decides whether a long press on the toolbar logo opens the
 * log overlay.
 */
class MBAppFamilyViewModel(
    app: Application,
    private val allowLogOverlay: Boolean,
    private val pushRegistrationInteractor: PushRegistrationInteractor,
    private val userInteractor: UserInteractor,
    private val deepLinkInteractor: DeepLinkInteractor,
    private val agreementsInteractor: AgreementsInteractor,
    private val vehicleInteractor: VehicleInteractor,
    private val vehicleImageInteractor: VehicleImageInteractor,
    private val menuVisibilityInteractor: MenuVisibilityInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val documentsInteractor: LegalDocumentsInteractor<LdssoUserAgreement, LdssoUserAgreements>
) : MBBaseMenuViewModel(app), VehicleInteractor.VehicleDataCallback {

    val titleVisible = MutableLiveData<Boolean>()
    val logoVisible = MutableLiveData<Boolean>()
    /**
     * userName and userId start at the "-" placeholder and keep it until a user is applied.
     */
    val userName = MutableLiveData(DEFAULT_PLACEHOLDER)
    val userId = MutableLiveData(DEFAULT_PLACEHOLDER)
    val profilePictureBytes = MutableLiveData<ByteArray>()
    /**
     * vehicleModel and vehicleInfo show "-" while no vehicle is selected, and vehicleInfo holds
     * the license plate.
     */
    val vehicleModel = MutableLiveData(DEFAULT_PLACEHOLDER)
    val vehicleInfo = MutableLiveData(DEFAULT_PLACEHOLDER)
    val vehicleTankLevel = MutableLiveData<Int>()
    val vehicleEnergyLevel = MutableLiveData<Int>()
    val vehicleFuelType = MutableLiveData<FuelType?>()
    val vehicleLocked = MutableLiveData<Boolean?>()
    /**
     * vehicleIndex is one-based for display, so garage index 0 is posted as 1.
     */
    val vehicleIndex = MutableLiveData<Int?>()
    val vehicleCount = MutableLiveData<Int?>()
    val vehicleSelected = MutableLiveData(false)
    val isProcessing = MutableLiveData(false)
    /**
     * loadingData is set true only by an initial API load, and loadVehicleData ignores calls while
     * it is true.
     */
    val loadingData = MutableLiveData(false)
    /**
     * clickEvent carries one of the EVENT_CLICK_* codes from the companion object.
     */
    internal val clickEvent = MutableLiveEvent<Int>()
    internal val userLoadedEvent = MutableLiveEvent<UserLoadingResult>()
    internal val garageVehiclesLoadedEvent = MutableLiveEvent<GarageVehiclesLoadingResult>()
    internal val logoutEvent = MutableLiveEvent<Boolean>()
    internal val showLogOverlayEvent = MutableLiveUnitEvent()
    internal val showNewLdssoAgreementsEvent = MutableLiveEvent<UserLocaleSettings>()
    internal val showNewVersionAgreementsEvent = MutableLiveUnitEvent()
    internal val vehicleImageChangedEvent = MutableLiveEvent<ByteArray?>()
    internal val vehicleSelectedEvent = MutableLiveEvent<VehicleInfo?>()
    internal val chargingAvailable = MutableLiveData<Boolean>()
    internal val appFamilyAvailable = MutableLiveData<Boolean>()
    internal val accountLinkageAvailable = MutableLiveData<Boolean>()
    internal val supportAvailable = MutableLiveData<Boolean>()
    internal val showExternalUrlAssignmentEvent = MutableLiveEvent<UrlAssignmentEvent>()

    /**
     * Asks the interactor on every read instead of caching, so it follows selection changes made
     * after init.
     */
    internal val currentVehicleVin: String?
        get() = vehicleInteractor.selectedFinOrVin()

    /**
     * Every background load starts here, and observeVehicleData registers this instance for
     * vehicle callbacks. onCleared stops the push, agreements, vehicle and menu-visibility work
     * begun here.
     */
    init {
        loadUser()
        loadVehicleData(true)
        loadAppsAndDeepLinks()
        observeVehicleData()
        registerForPushes()
        setupAgreementsWorker()
        setupToggleObserver()
    }

    /**
     * Only the interactors that hold workers, observers or callbacks are released; the other
     * interactors are left as they are.
     */
    override fun onCleared() {
        super.onCleared()
        pushRegistrationInteractor.destroy()
        agreementsInteractor.destroy()
        vehicleInteractor.dispose()
        menuVisibilityInteractor.dispose()
    }

    /**
     * A new listener object is built on each read, and tapping the header image or the profile
     * text both send EVENT_CLICK_PROFILE.
     */
    val onProfileClickedListener: MBProfileMenuHeader.OnHeaderClickedListener
        get() = object : MBProfileMenuHeader.OnHeaderClickedListener {
            override fun onHeaderImageClicked() = clickEvent.sendEvent(EVENT_CLICK_PROFILE)
            override fun onHeaderProfileClicked() = clickEvent.sendEvent(EVENT_CLICK_PROFILE)
            override fun onVehicleClicked() = clickEvent.sendEvent(EVENT_CLICK_VEHICLE)
        }

    /**
     * Returning true marks the long click as consumed. When the overlay is not allowed, false lets
     * the view handle the click normally.
     */
    fun onToolbarLogoLongClicked(): Boolean {
        if (allowLogOverlay) {
            showLogOverlayEvent.sendEvent()
            return true
        }
        return false
    }

    override fun onTankChanged(tank: Tank) = updateTank(tank)

    override fun onEnergyLevelChanged(vehicleData: VehicleData) = updateEnergy(vehicleData)

    /**
     * Collapses the individual door states into one overall status, and then into a nullable
     * locked flag.
     */
    override fun onLockedStateChanged(doors: Doors) = updateLockedState(doorLockStateOverall(doors))

    /**
     * A garage-wide change triggers a fresh API load rather than rereading the cached garage.
     */
    override fun onVehiclesUpdated() = updateMasterData()

    /**
     * A silent selection change rereads the garage with isInitial false, so the header is not
     * reset to placeholders first.
     */
    override fun onSelectedVehicleChangedSilently() = loadVehicleData(false)

    /**
     * Uses postValue so it can be called from any thread, and hides the title before the logo is
     * shown.
     */
    fun showToolbarLogo() {
        titleVisible.postValue(false)
        logoVisible.postValue(true)
    }

    fun showToolbarTitle(title: String) {
        logoVisible.postValue(false)
        titleVisible.postValue(true)
        setToolbarTitle(title)
    }

    internal fun startVehicleAssignment(
        countryCode: String,
        finOrVin: String?,
        fullUrl: String?,
        isInitialAssignment: Boolean
    ) {
        // The event is sent only when both the URL and the VIN are non-null; otherwise the call
        // does nothing.
        ifNotNull(fullUrl, finOrVin) { url, vin ->
            showExternalUrlAssignmentEvent.sendEvent(
                UrlAssignmentEvent(vin, url, isInitialAssignment, countryCode)
            )
        }
    }

    /**
     * Returns null when no vehicle is selected or when the interactor finds no vehicle for the
     * VIN.
     */
    internal fun loadCurrentVehicle(): VehicleInfo? {
        return currentVehicleVin?.let { vehicleInteractor.loadVehicleByVin(it) }
    }

    internal fun onVehicleSelected() = loadVehicleData()

    /**
     * A changed user updates the header without fetching the picture, because the picture arrives
     * separately through onUserPictureChanged.
     */
    internal fun onUserChanged(user: User) {
        applyUserForMenuHeader(user)
        applyUser(user)
    }

    internal fun onUserPictureChanged(pictureBytes: ByteArray) =
        profilePictureBytes.postValue(pictureBytes)

    /**
     * logoutEvent fires only when the interactor reports that the new state requires a logout.
     */
    internal fun onLogoutStateChanged(state: ProfileLogoutState) {
        if (logoutInteractor.handleLogoutState(state)) {
            logoutEvent.sendEvent(true)
        }
    }

    /**
     * On success the header, the feature-toggle user and the agreements are refreshed, and the
     * interactor's wasRequested flag is forwarded. On failure wasRequested is forced to true and
     * the error is attached.
     */
    private fun loadUser() {
        userInteractor.loadUser()
            .onComplete {
                applyUserForMenuHeader(it.user, true)
                applyUser(it.user)
                notifyUserResult(UserLoadingResult(user = it.user, wasRequested = it.wasRequested))
            }
            .onFailure {
                notifyUserResult(UserLoadingResult(wasRequested = true, error = it))
            }
    }

    /**
     * Prefers the cached garage selection. For example, a selection at index 2 in a garage of 5
     * posts index 3 and count 5 and loads its image without an API call. Without a selection it
     * falls back to an API load, and nothing happens while loadingData is true.
     */
    private fun loadVehicleData(isInitial: Boolean = false) {
        if (!loadingVehicleData()) {
            val garage = vehicleInteractor.getGarage()
            garage.selection?.let {
                updateGarageVehicleData(it.vehicle, it.index, garage.vehicles.size)
                loadVehicleImage(it.vehicle)
            } ?: loadVehicleDataFromApi(isInitial)
        }
    }

    /**
     * The comparison with true is needed because the LiveData value is nullable.
     */
    private fun loadingVehicleData() = loadingData.value == true

    private fun loadAppsAndDeepLinks() = deepLinkInteractor.loadAppsAndDeepLinks()

    private fun observeVehicleData() = vehicleInteractor.observeVehicleChanges(this)

    /**
     * Clears loadingData first, so later loadVehicleData calls are no longer skipped. A null index
     * stays null instead of becoming 1.
     */
    private fun updateGarageVehicleData(vehicle: GarageVehicle, index: Int?, count: Int?) {
        loadingData.postValue(false)
        vehicleSelected.postValue(vehicle.selected)
        vehicleModel.postValue(vehicle.model)
        vehicleInfo.postValue(vehicle.licensePlate)
        vehicleLocked.postValue(vehicle.locked)
        vehicleTankLevel.postValue(vehicle.tankLevel)
        vehicleEnergyLevel.postValue(vehicle.energyLevel)
        vehicleFuelType.postValue(vehicle.fuelType)
        vehicleIndex.postValue(index?.plus(1))
        vehicleCount.postValue(count)
    }

    private fun updateTank(tank: Tank) = vehicleTankLevel.postValue(tankLevel(tank))

    private fun updateEnergy(vehicleData: VehicleData) =
        vehicleEnergyLevel.postValue(energyLevel(vehicleData))

    private fun updateLockedState(doorLockState: DoorLockOverallStatus?) =
        vehicleLocked.postValue(doorLockState?.isLocked())

    private fun updateMasterData() {
        MBLoggerKit.d("Updating master data.")
        loadVehicleDataFromApi()
    }

    /**
     * Resets the header to placeholders and nulls and shows the fallback image. Energy level, fuel
     * type, index and count keep their previous values.
     */
    private fun garageVehicleUnselected() {
        vehicleSelected.postValue(false)
        vehicleModel.postValue(DEFAULT_PLACEHOLDER)
        vehicleInfo.postValue(DEFAULT_PLACEHOLDER)
        vehicleLocked.postValue(null)
        vehicleTankLevel.postValue(null)
        notifyVehicleImage(vehicleImageInteractor.fallbackImage())
    }

    /**
     * Clears the header and then reloads, so a selection still present in the garage is shown
     * again right away.
     */
    fun unselectVehicleMenu() {
        garageVehicleUnselected()
        loadVehicleData(false)
    }

    /**
     * Sets loadingData before clearing the header, so concurrent loadVehicleData calls are skipped
     * until the API result is applied.
     */
    private fun initialGarageVehicleDataLoading() {
        loadingData.postValue(true)
        garageVehicleUnselected()
    }

    /**
     * Only the initial load shows placeholders and the loading flag. Later refreshes keep the
     * current values until applyVehicles replaces them.
     */
    private fun loadVehicleDataFromApi(isInitial: Boolean = false) {
        if (isInitial) initialGarageVehicleDataLoading()
        vehicleInteractor.loadGarageVehicles()
            .onComplete {
                applyVehicles(it)
                notifyGarageVehiclesResult(GarageVehiclesLoadingResult(vehicles = it.vehicles))
            }
            .onFailure {
                notifyGarageVehiclesResult(GarageVehiclesLoadingResult(error = it))
                // Uses setValue rather than postValue, and LiveData requires setValue to run on
                // the main thread.
                loadingData.value = false
            }
    }

    /**
     * A non-empty garage shows its existing selection. If there is none, the interactor picks a
     * vehicle and vehicleSelectedEvent is sent before the header updates. An empty garage clears
     * the loading flag and the header.
     */
    private fun applyVehicles(garage: Garage) {
        if (garage.isEmpty().not()) {
            garage.selection?.let {
                updateGarageVehicleData(it.vehicle, it.index, garage.getCount())
                loadVehicleImage(it.vehicle)
            } ?: run {
                // No selection in the garage yet: let the interactor pick one
                vehicleInteractor.selectVehicleFromGarage(garage)?.let {
                    notifyVehicleSelection(it.vehicle.finOrVin)
                    updateGarageVehicleData(it.vehicle, it.index, garage.getCount())
                    loadVehicleImage(it.vehicle)
                }
            }
            // Menu visibility is refreshed for any non-empty garage, even when the interactor
            // selects no vehicle.
            menuVisibilityInteractor.refresh()
        } else {
            loadingData.postValue(false)
            garageVehicleUnselected()
        }
    }

    /**
     * Requests the front view of the vehicle within the size bounds. A failure is only logged, so
     * the previously shown image stays in place.
     */
    private fun loadVehicleImage(vehicle: GarageVehicle) {
        vehicleImageInteractor.loadVehicleImage(
            vehicle.finOrVin,
            VehicleImageInteractor.ImageResize(MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT),
            true,
            VehicleImageInteractor.Mode.FRONT
        ).onComplete {
            notifyVehicleImage(it)
        }.onFailure {
            MBLoggerKit.re("Failed to load vehicle image.", it)
        }
    }

    /**
     * No event is sent if the VIN cannot be resolved to a VehicleInfo.
     */
    private fun notifyVehicleSelection(finOrVin: String) {
        vehicleInteractor.loadVehicleByVin(finOrVin)?.let {
            vehicleSelectedEvent.sendEvent(it)
        }
    }

    private fun notifyVehicleImage(bytes: ByteArray) =
        vehicleImageChangedEvent.sendEvent(bytes)

    /**
     * Forwards the agreement changes found by the scheduled worker as one-shot events. onCleared
     * stops the worker through destroy.
     */
    private fun setupAgreementsWorker() =
        agreementsInteractor.scheduleAgreementsWorker(object : AgreementsInteractor.Callback {
            override fun onNewLdssoAgreements(userLocaleSettings: UserLocaleSettings) =
                showNewLdssoAgreementsEvent.sendEvent(userLocaleSettings)

            override fun onNewVersionAgreements() = showNewVersionAgreementsEvent.sendEvent()
        })

    /**
     * Each feature toggle feeds exactly one availability LiveData, and the observer is released in
     * onCleared through dispose.
     */
    private fun setupToggleObserver() {
        menuVisibilityInteractor.observeFeatures(object : MenuVisibilityInteractor.Callback {
            override fun onChargingAvailabilityChanged(available: Boolean) =
                chargingAvailable.postValue(available)

            override fun onAppFamilyAvailabilityChanged(available: Boolean) =
                appFamilyAvailable.postValue(available)

            override fun onAccountLinkageAvailabilityChanged(available: Boolean) =
                accountLinkageAvailable.postValue(available)

            override fun onSupportVisibilityChanged(available: Boolean) =
                supportAvailable.postValue(available)
        })
    }

    /**
     * Runs in viewModelScope, so the registration coroutine is cancelled when the view model is
     * cleared.
     */
    private fun registerForPushes() {
        viewModelScope.launch {
            pushRegistrationInteractor.handlePushRegistration()
        }
    }

    /**
     * Only the loadUser path passes true, so the profile picture is fetched once per user load.
     */
    private fun applyUserForMenuHeader(user: User, shouldLoadProfilePicture: Boolean = false) {
        userName.postValue(user.formatName())
        userId.postValue(user.getIdentifier())
        if (shouldLoadProfilePicture) {
            fetchProfilePicture()
        }
    }

    /**
     * Ignores a successful agreements result and only logs a failure.
     */
    private fun applyUser(user: User) {
        updateUserContextForFeatureToggling(user)
        documentsInteractor.loadAgreements()
            .onComplete { }
            .onFailure { MBLoggerKit.e("Failed to fetch LDSSO agreements after login") }
    }

    private fun updateUserContextForFeatureToggling(user: User) =
        userInteractor.swapUserForFeatureToggling(user)

    /**
     * A failed fetch leaves profilePictureBytes unchanged.
     */
    private fun fetchProfilePicture() {
        userInteractor.loadProfilePicture()
            .onComplete {
                profilePictureBytes.postValue(it)
            }
            .onFailure {
                MBLoggerKit.re("Failed to fetch profile picture.", it)
            }
    }

    private fun notifyUserResult(result: UserLoadingResult) = userLoadedEvent.sendEvent(result)

    private fun notifyGarageVehiclesResult(result: GarageVehiclesLoadingResult) =
        garageVehiclesLoadedEvent.sendEvent(result)

    companion object {
        const val EVENT_CLICK_PROFILE = 1
        const val EVENT_CLICK_VEHICLE = 2
        const val EVENT_MENU_ICON_CLICKED = 3

        // The image bounds are passed as ImageResize and give a 16:9 frame, since 480 / 270 = 16 /
        // 9.
        private const val MAX_IMAGE_WIDTH = 480
        private const val MAX_IMAGE_HEIGHT = 270

        // This placeholder is shown in the user and vehicle text fields whenever no data is
        // available.
        private const val DEFAULT_PLACEHOLDER = "-"
    }

    /**
     * On failure user is null and error holds the throwable. On success error is null and
     * wasRequested comes from the interactor.
     */
    data class UserLoadingResult(
        val user: User? = null,
        val wasRequested: Boolean,
        val error: Throwable? = null
    )

    /**
     * loadVehicleDataFromApi fills either vehicles or error, never both.
     */
    data class GarageVehiclesLoadingResult(
        val vehicles: List<GarageVehicle>? = null,
        val error: ResponseError<out RequestError>? = null
    )
}
