/*
 * Turns each vehicle status update into the ordered list of widgets on the vehicle screen, and
 * turns widget clicks into navigation commands. onVehicleStatusUpdate caches the status and
 * rebuilds the list. A change to any registered feature toggle rebuilds the list again from that
 * cached status, and a vehicle change clears both the cache and the list. A per-vehicle saved
 * order decides the widget order when there is one; otherwise VehicleWidget.comparator sorts the
 * widgets. Each status update also decides whether the service activation warning shows, and
 * dismissing the warning stores that choice in preferences.
 */
package com.ixtatia.mycar.screen.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeHelper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.screen.shared.widget.VehicleWidget
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.screen.shared.widget.WidgetType.Companion.isDataValid
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

/**
 * Gets status and vehicle events from BaseViewModel and toggle events as an
 * OnFeatureChangedListener. The repositories and checkers are handed on to VehicleWidget.create
 * for each widget.
 */
class VehicleViewModel constructor(
    private val viewMapper: WidgetViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val launchDarklyFeatureService: FeatureService,
    private val carExtraDataRepository: CarExtraDataRepository,
    private val speedAlertWidgetRepository: SpeedAlertWidgetRepository,
    private val valetProtectRepository: ValetProtectRepository,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val appPreferences: AppPreferences,
    private val myCarProvider: MyCarProvider
) : BaseViewModel(myCarProvider), OnFeatureChangedListener {

    /**
     * Observable widget list. refreshWidgets replaces its whole contents, and onVehicleChanged
     * empties it.
     */
    val widgets = MutableLiveArrayList<VehicleWidget>()

    /**
     * Exposed straight from the repository with no mapping here, so it may hold null.
     */
    val valetProtectViolationsLiveData: LiveData<List<ValetprotectViolation>?> =
        valetProtectRepository.valetProtectViolationsLiveData

    val valetProtectItemLiveData: LiveData<ValetprotectItem?> = valetProtectRepository.valetProtectItemLiveData

    /**
     * Starts false. Each status update sets it again, and onServiceWarningDismiss sets it to
     * false.
     */
    val isServiceWarningVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Last status received. It is null before the first update and after a vehicle change. Toggle
     * changes and the departure-time click read it, so without a status they do nothing.
     */
    private var cachedStatusForRefreshingWidgetsOnly: VehicleStatus? = null

    init {
        // Registering these keys is what makes onFeatureChanged fire. The list must match the one
        // in onCleared, or keys left registered keep calling back into a cleared ViewModel.
        registerForFeatureKeys(
            launchDarklyFeatureService,
            "ris-mycar-vehiclelock",
            "ris-mycar-windows",
            "ris-mycar-sunroof",
            "ris-mycar-range",
            "ris-mycar-auxheating",
            "ris-mycar-mileage",
            "ris-mycar-fromreset",
            "ris-mycar-fromstart",
            "ris-mycar-journey",
            "ris-mycar-parkingbrake",
            "ris-mycar-tirepressure",
            "ris-mycar-vehicleaccess",
            "ris-mycar-vehicleservice",
            "ris-mycar-caralarm",
            "ris-mycar-zev-vehiclebattery",
            "ris-mycar-precondition",
            "ris-mycar-eco2",
            "ris-mycar-speedalert",
            "ris-mycar-valetprotect",
            "ris-mystar-automated-valet-parking",
            "ris-mystar-stolen-vehicle-tracker"
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters exactly the keys registered in init.
        unregisterForFeatureKeys(
            launchDarklyFeatureService,
            "ris-mycar-vehiclelock",
            "ris-mycar-windows",
            "ris-mycar-sunroof",
            "ris-mycar-range",
            "ris-mycar-auxheating",
            "ris-mycar-mileage",
            "ris-mycar-fromreset",
            "ris-mycar-fromstart",
            "ris-mycar-journey",
            "ris-mycar-parkingbrake",
            "ris-mycar-tirepressure",
            "ris-mycar-vehicleaccess",
            "ris-mycar-vehicleservice",
            "ris-mycar-caralarm",
            "ris-mycar-zev-vehiclebattery",
            "ris-mycar-precondition",
            "ris-mycar-eco2",
            "ris-mycar-speedalert",
            "ris-mycar-valetprotect",
            "ris-mystar-automated-valet-parking",
            "ris-mystar-stolen-vehicle-tracker"
        )
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // refresh runs first, so the cache and widgets are current before the warning is worked
        // out again from five inputs.
        refresh(status)
        // Computed on every update, so a dismissal stored in preferences keeps the warning hidden
        // on later updates.
        isServiceWarningVisible.value = isServiceWarningTopVisible(
            isServicesListInitialized = ServiceIdChecker.isServicesListInitialized(),
            remoteServicesActive = ServiceIdChecker.checkBasicRemoteServices(),
            featureToggleEnabled = featureVisibilityChecker.isFeatureVisible("ris-mycar-service-activation-card"),
            warningTopDismissed = appPreferences.isServiceWarningTopDismissed(),
            isLegacyCar = myCarProvider.isCar2018OrOlder()
        )
    }

    override fun onFeatureChanged(key: String) {
        // The key is ignored: any registered key triggers a full rebuild from the cached status.
        // Before the first status arrives this does nothing.
        cachedStatusForRefreshingWidgetsOnly?.let { refreshWidgets(it) }
    }

    override fun onVehicleChanged() {
        super.onVehicleChanged()
        // Clearing the cache stops a later toggle change from rebuilding widgets from the previous
        // vehicle's status.
        cachedStatusForRefreshingWidgetsOnly = null
        widgets.clearAndDispatch()
    }

    private fun refresh(vehicleStatus: VehicleStatus) {
        isLoading.value = false
        // The status is cached before the rebuild, so a toggle change arriving later reuses this
        // same status.
        cachedStatusForRefreshingWidgetsOnly = vehicleStatus
        refreshWidgets(vehicleStatus)
    }

    private fun refreshWidgets(vehicleStatus: VehicleStatus) {
        // Example with saved order [TIRE_PRESSURE, JOURNEYS], both visible and valid: those two
        // come first in that order, then every other valid type in enum declaration order,
        // unsorted. With no vehicle number, or no saved order, all types are collected in enum
        // order and then sorted by the comparator.
        val updatedWidgetList = mutableListOf<VehicleWidget>()
        val serviceWidgetOrder = vehicleNumber?.let { vin ->
            return@let featureVisibilityChecker.getServiceWidgetOrder(vin)
        }
        serviceWidgetOrder?.forEach { widgetType ->
            if (featureVisibilityChecker.isWidgetItemVisible(widgetType) && widgetType.isDataValid(vehicleStatus, featureVisibilityChecker)
            ) {
                val widget =
                    VehicleWidget.create(
                        widgetType,
                        vehicleStatus,
                        vehicleInfoChecker,
                        carExtraDataRepository,
                        speedAlertWidgetRepository,
                        viewMapper,
                        featureVisibilityChecker,
                        valetProtectRepository,
                        remoteSoftwareUpdateRepository
                    )
                widget?.let { updatedWidgetList.add(it) }
            }
        }

        // Adds the types missing from the saved order. When there is no saved order, filterNot
        // removes nothing and every type is checked.
        WidgetType.values().filterNot { serviceWidgetOrder?.contains(it) ?: false }.forEach {
            if (featureVisibilityChecker.isWidgetItemVisible(it) && it.isDataValid(vehicleStatus, featureVisibilityChecker)
            ) {
                val widget =
                    VehicleWidget.create(
                        it,
                        vehicleStatus,
                        vehicleInfoChecker,
                        carExtraDataRepository,
                        speedAlertWidgetRepository,
                        viewMapper,
                        featureVisibilityChecker,
                        valetProtectRepository,
                        remoteSoftwareUpdateRepository
                    )
                widget?.let { updatedWidgetList.add(it) }
            }
        }
        // Sorting happens only when there is no saved order. A non-null but empty saved order
        // leaves the list in enum declaration order.
        val list = serviceWidgetOrder?.let { updatedWidgetList } ?: run {
            updatedWidgetList.sortedWith(VehicleWidget.comparator)
        }
        // The old contents are replaced, not merged, so a widget that is no longer visible or
        // valid drops out.
        widgets.apply {
            value.clear()
            addAllAndDispatch(list)
        }
    }

    /**
     * Does nothing without a vehicle number. The new order shows on the next rebuild, triggered by
     * a status update or a toggle change.
     */
    fun saveServiceWidgetOrder(list: List<WidgetType>) {
        vehicleNumber?.let {
            featureVisibilityChecker.saveServiceWidgetOrder(it, list)
        }
    }

    /**
     * Each item passed in must be a VehicleWidget, or the cast throws. FUEL_LEVEL and JOURNEYS
     * open the same page.
     */
    val widgetClickListener = object : IRecyclerItemClickListener {
        override fun onClick(item: BaseRecyclerItem) {
            with(item as VehicleWidget) {
                when (type) {
                    WidgetType.FUEL_LEVEL, WidgetType.JOURNEYS -> {
                        commandQueue.send(Command.Navigation.LeafPage.Journeys())
                    }
                    WidgetType.INDIVIDUAL_CONSUMPTION -> {
                        commandQueue.send(Command.Navigation.LeafPage.IndividualConsumption())
                    }
                    WidgetType.TIRE_PRESSURE -> {
                        commandQueue.send(Command.Navigation.LeafPage.TirePressure())
                    }
                    WidgetType.VEHICLE_ACCESS -> {
                        commandQueue.send(Command.Navigation.LeafPage.VehicleAccess())
                    }
                    WidgetType.VEHICLE_SERVICE -> {
                        commandQueue.send(Command.Navigation.LeafPage.VehicleService())
                    }
                    WidgetType.ZEV_VEHICLE_BATTERY -> {
                        commandQueue.send(Command.Navigation.LeafPage.VehicleBattery())
                    }
                    WidgetType.ZEV_DEPARTURE_TIME -> {
                        // This is the only click that needs status data: the page type depends on
                        // the cached head unit data. Before any status arrives the click does
                        // nothing.
                        cachedStatusForRefreshingWidgetsOnly?.let { openDepartureTimeLeafPage(it) }
                    }
                    WidgetType.ZEV_PRECOND -> {
                        commandQueue.send(Command.Navigation.LeafPage.Precond())
                    }
                    WidgetType.AUXHEAT -> {
                        commandQueue.send(Command.Navigation.LeafPage.AuxHeat())
                    }
                    WidgetType.WALLBOX -> {
                        commandQueue.send(Command.Navigation.LeafPage.WallBox())
                    }
                    WidgetType.CAR_ALARM -> {
                        commandQueue.send(Command.Navigation.LeafPage.CarAlarm())
                    }
                    WidgetType.COLLISION -> {
                        commandQueue.send(Command.Navigation.LeafPage.Collision())
                    }
                    WidgetType.ECO_SCORE -> {
                        commandQueue.send(Command.Navigation.LeafPage.EcoScore())
                    }
                    WidgetType.ECO_HOME -> {
                        commandQueue.send(Command.Navigation.LeafPage.EcoHome())
                    }
                    WidgetType.SPEED_ALERT -> {
                        commandQueue.send(Command.Navigation.LeafPage.SpeedAlert())
                    }
                    WidgetType.VALET_PROTECT -> {
                        commandQueue.send(Command.Navigation.LeafPage.ValetProtect())
                    }
                    WidgetType.AUTOMATED_VALET_PARKING -> {
                        commandQueue.send(Command.Navigation.LeafPage.AutomatedValetParking())
                    }
                    WidgetType.REMOTE_KEY_DEACTIVATION -> {
                        commandQueue.send(Command.Navigation.LeafPage.RemoteKeyDeactivation())
                    }
                    WidgetType.REMOTE_SOFTWARE_UPDATE -> {
                        commandQueue.send(Command.Navigation.LeafPage.RemoteSoftwareUpdate())
                    }
                    WidgetType.TEENAGE_DRIVING_MODE -> {
                        commandQueue.send(Command.Navigation.LeafPage.TeenageDrivingMode())
                    }
                    WidgetType.VALET_DRIVING_MODE -> {
                        commandQueue.send(Command.Navigation.LeafPage.ValetDrivingMode())
                    }
                }
            }
        }
    }

    private fun openDepartureTimeLeafPage(status: VehicleStatus) {
        // DepartureTimeHelper picks which departure-time page command to send from status.hu.
        commandQueue.send(DepartureTimeHelper.getDepartureTimeLeafPageType(status.hu))
    }

    override fun onResumed() {
        super.onResumed()
        // Refresh the vehicle status once the individual consumption has been fetched.
        vehicleNumber?.let { vehicleNumber ->
            carExtraDataRepository.fetchIndividualConsumption(vehicleNumber) {
                triggerVehicleStatusUpdate()
            }
        }
    }

    /**
     * Public entry point for a manual refresh. The new status comes back through
     * onVehicleStatusUpdate.
     */
    fun forceVehicleUpdate() {
        triggerVehicleStatusUpdate()
    }

    fun onServiceWarningDismiss() {
        // Hides the warning at once. Tracking the event and storing the dismissal follow, and the
        // stored flag keeps it hidden on later status updates.
        isServiceWarningVisible.value = false
        MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationSnackClosed)
        appPreferences.setServiceWarningTopDismissed(true)
    }

    /**
     * Shown only if all five conditions hold: the services list is initialized, basic remote
     * services are inactive, the toggle is on, the warning was not dismissed, and the car is not
     * 2018 or older. Flipping any one of them, for example dismissing it, hides the warning.
     */
    private fun isServiceWarningTopVisible(
        isServicesListInitialized: Boolean,
        remoteServicesActive: Boolean,
        featureToggleEnabled: Boolean,
        warningTopDismissed: Boolean,
        isLegacyCar: Boolean
    ) = isServicesListInitialized &&
            !remoteServicesActive &&
            featureToggleEnabled &&
            !warningTopDismissed &&
            !isLegacyCar
}
