/*
 * Backs the home screen: it exposes the repository's item list and a no-vehicle flag, and on each
 * resume starts fetches for speed alerts, valet protect, software update, theft case and
 * consumption, then asks the base class to publish the vehicle status again so items refresh. RCP
 * shortcut settings are fetched on a status update when any of three service ids is visible,
 * guarded by isRcpInitialized. The latest status is cached so a pending deep link can be checked
 * against it before a navigation command is queued. Resume and pause are forwarded to every home
 * item.
 */
package com.ixtatia.mycar.screen.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpItem
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpTopItem
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.VehicleUpdateObserver
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkResolver
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

class HomeViewModel(
    private val myCarProvider: MyCarProvider,
    private val carExtraRepository: CarExtraDataRepository,
    private val speedAlertWidgetRepository: SpeedAlertWidgetRepository,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val valetProtectRepository: ValetProtectRepository,
    private val softwareUpdateRepository: RemoteSoftwareUpdateRepository,
    homeRepo: HomeRepository
) : BaseViewModel(myCarProvider), ViewModelScope {

    /**
     * Stays null until the first onVehicleStatusUpdate, so a deep link handled before then is
     * checked with a null status. onVehicleChanged does not clear it, so it can hold the previous
     * vehicle's status until a new one arrives.
     */
    private var cachedVehicleStatus: VehicleStatus? = null
    /**
     * Set to true before the RCP fetch starts, so further status updates do not start a second
     * fetch while one is running. It is reset on failure or on vehicle change so that the next
     * status update tries again.
     */
    private var isRcpInitialized = false

    /**
     * Set to true in onVehicleNotSelected and back to false on every status update; postValue
     * allows both calls off the main thread.
     */
    val isNoVehicleSelected = MutableLiveData(false)

    /**
     * This initializer runs before the init block's initHomeItems, because Kotlin runs
     * initializers and init blocks in declaration order. homeRepo itself is not kept as a field.
     */
    val homeItemsList = homeRepo.homeItemsList

    init {
        homeRepo.initHomeItems()
    }

    private fun initializeRcpShortcuts() {
        // With no vehicle number nothing happens and the flag stays false, so the next status
        // update retries.
        getVehicleNumber()?.also {
            isRcpInitialized = true
            // On success a status update is triggered so shortcut items see the new settings. The
            // onVehicleStatusUpdate it causes does not refetch, because the flag is already true.
            carExtraRepository.fetchRcpAvailableSettings(it, {
                triggerVehicleStatusUpdate()
            }, {
                isRcpInitialized = false
            })
        }
    }

    // Service ids that enable the RCP shortcuts
    private fun isRcpEnabled() = featureVisibilityChecker.isFeatureWithAnyOfServicesVisible(
        ServiceIdChecker.SERVICE_ID_REMOTE_CONFIG_NTG55,
        ServiceIdChecker.SERVICE_ID_REMOTE_CONFIG_NTG6,
        ServiceIdChecker.SERVICE_ID_REMOTE_CONFIG_NTG7
    )

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        isNoVehicleSelected.postValue(false)
        // The visibility check comes first, so vehicles without any of the three service ids never
        // fetch RCP settings.
        if (isRcpEnabled() && !isRcpInitialized) {
            initializeRcpShortcuts()
        }
        cachedVehicleStatus = status
    }

    override fun onVehicleChanged() {
        super.onVehicleChanged()
        // Runs after super so the next status update for the new vehicle fetches its own RCP
        // settings.
        isRcpInitialized = false
    }

    override fun onVehicleNotSelected() {
        super.onVehicleNotSelected()
        isNoVehicleSelected.postValue(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResumed() {
        super.onResumed()
        homeItemsList.value.forEach {
            it.onFragmentResumed()
        }

        // Inside apply, this is the vehicle number. Inside launch, this is the coroutine scope,
        // which is why the calls below use this@apply.
        getVehicleNumber()?.apply {
            speedAlertWidgetRepository.fetchSpeedAlertViolations {
                triggerVehicleStatusUpdate()
            }
            // These four fetches run one after another in a single coroutine, and one status
            // update is triggered after the last of them, not after each.
            launch {
                speedAlertWidgetRepository.fetchSpeedFences(this@apply)
                valetProtectRepository.fetchValetProtectItem(this@apply)
                valetProtectRepository.fetchValetProtectViolations(this@apply)
                softwareUpdateRepository.fetchRemoteSoftwareUpdateInformation(this@apply)
                triggerVehicleStatusUpdate()
            }
            // Runs in its own coroutine, so loading the theft case does not wait for the fetches
            // above.
            launch {
                stolenVehicleHelpRepository.loadTheftCase(this@apply)
                // After the theft case loads, only the repos of the first StolenVehicleHelpTopItem
                // and the first StolenVehicleHelpItem are notified, instead of every observer. The
                // cast requires those repos to implement VehicleUpdateObserver.
                homeItemsList.value.firstOrNull { it is StolenVehicleHelpTopItem }?.repo?.also {
                    myCarProvider.notifyVehicleStatusUpdateObserver(it as VehicleUpdateObserver)
                }
                homeItemsList.value.firstOrNull { it is StolenVehicleHelpItem }?.repo?.also {
                    myCarProvider.notifyVehicleStatusUpdateObserver(it as VehicleUpdateObserver)
                }
            }
            // this is still the vehicle number here, because this call is outside launch.
            carExtraRepository.fetchIndividualConsumption(this) {
                triggerVehicleStatusUpdate()
            }
        }
    }

    /**
     * Uses up the pending deep link stored in DeepLinkResolver.lastDeepLink and does nothing if
     * there is none.
     */
    internal fun navigateFromDeepLinkIfPossible() {
        DeepLinkResolver.lastDeepLink?.apply {
            // The check uses the cached status, so visibility follows the last status received,
            // not a fresh one.
            if (featureVisibilityChecker.checkForOpeningDeepLink(cachedVehicleStatus, type)) {
                when (this.type) {
                    DeepLinkResolver.DeepLink.Type.DOORS -> {
                        commandQueue.send(Command.Navigation.LeafPage.VehicleLock())
                    }
                    DeepLinkResolver.DeepLink.Type.WINDOWS -> {
                        commandQueue.send(Command.Navigation.LeafPage.Windows())
                    }
                    DeepLinkResolver.DeepLink.Type.SUNROOF -> {
                        commandQueue.send(Command.Navigation.LeafPage.Sunroof())
                    }
                    DeepLinkResolver.DeepLink.Type.VEHICLE_ACCESS -> {
                        commandQueue.send(Command.Navigation.LeafPage.VehicleAccess())
                    }
                    DeepLinkResolver.DeepLink.Type.AUXHEATING -> {
                        commandQueue.send(Command.Navigation.LeafPage.AuxHeat())
                    }
                    DeepLinkResolver.DeepLink.Type.ENGINE -> {
                        commandQueue.send(Command.Navigation.LeafPage.Engine())
                    }
                    DeepLinkResolver.DeepLink.Type.VEHICLE_SERVICE -> {
                        commandQueue.send(Command.Navigation.LeafPage.VehicleService())
                    }
                    DeepLinkResolver.DeepLink.Type.ALARM -> {
                        commandQueue.send(Command.Navigation.LeafPage.CarAlarm())
                    }
                    DeepLinkResolver.DeepLink.Type.COLLISION -> {
                        commandQueue.send(Command.Navigation.LeafPage.Collision())
                    }
                    DeepLinkResolver.DeepLink.Type.VALET_PROTECT -> {
                        commandQueue.send(Command.Navigation.LeafPage.ValetProtect())
                    }
                    DeepLinkResolver.DeepLink.Type.SPEED_ALERT -> {
                        commandQueue.send(Command.Navigation.LeafPage.SpeedAlert())
                    }
                    DeepLinkResolver.DeepLink.Type.CHARGING -> {
                        commandQueue.send(Command.Navigation.LeafPage.VehicleBattery())
                    }
                    DeepLinkResolver.DeepLink.Type.PRECONDITIONING -> {
                        commandQueue.send(Command.Navigation.LeafPage.Precond())
                    }
                    DeepLinkResolver.DeepLink.Type.GEOFENCE -> {
                        // Geofence and geofence violations open the same screen; the boolean is
                        // false here and true for the violations link.
                        commandQueue.send(Command.Navigation.HomeTab.OpenGeofencing(false))
                    }
                    DeepLinkResolver.DeepLink.Type.GEOFENCE_VIOLATIONS -> {
                        commandQueue.send(Command.Navigation.HomeTab.OpenGeofencing(true))
                    }
                    DeepLinkResolver.DeepLink.Type.STOLEN_VEHICLE_HELP -> {
                        commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelp())
                    }
                    DeepLinkResolver.DeepLink.Type.WALLBOX -> {
                        commandQueue.send(Command.Navigation.LeafPage.WallBox())
                    }
                    DeepLinkResolver.DeepLink.Type.REACH_ME -> {
                        // The raw deep link is passed on, so the inbox receives the link's full
                        // data, not only its type.
                        commandQueue.send(Command.Navigation.OpenReachMeInbox(rawDeepLink))
                    }
                    else -> Unit
                }
            }
            // Cleared in every case, even when the check fails or the type has no branch, so each
            // link is tried only once.
            DeepLinkResolver.lastDeepLink = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPaused() {
        super.onPaused()
        // Mirrors onResumed, so every item sees a pause for each resume.
        homeItemsList.value.forEach {
            it.onFragmentPaused()
        }
    }
}
