/*
 * Hosts the app's main screen and coordinates vehicle selection, deep links, last-mile navigation,
 * the inbox toolbar icon and the Bluetooth car connection around the activity lifecycle. Services
 * come from Koin injection, and onResume does most of the refreshing: car service connection,
 * tracking, deep-link handling, vehicle services, the forced-update check and the Bluetooth state.
 * Several navigation calls are forwarded to the current content fragment when it implements
 * HomeTabNavigator, and are dropped otherwise. Bluetooth start and stop follow the
 * "ris-mycar-all-bluetooth-connection" feature key, which is registered in onCreate, unregistered
 * in onDestroy and rechecked on every resume and feature change.
 */
package com.ixtatia.mycar.screen.main

import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.model.ForceUpdateStatus
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyHomeFragment
import com.ixtatia.mbappfamily.menu.ToolbarOptionHandler
import com.ixtatia.mbappfamily.utils.extensions.format
import com.ixtatia.mbappfamily.utils.extensions.registerForFeatureKeys
import com.ixtatia.mbappfamily.utils.extensions.unregisterForFeatureKeys
import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActivity
import com.ixtatia.mbbluetoothkit.MBBluetoothKit
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcommonkit.tracking.TrackingProvider
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.MBNetworkKit
import com.ixtatia.mbreachmekit.config.MBReachMeKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MenuProvider
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.notification.bluetooth.BluetoothConnectionNotification
import com.ixtatia.mycar.notification.bluetooth.BluetoothReceiverHandler
import com.ixtatia.mycar.personalized.familypanels.FamilyPanels
import com.ixtatia.mycar.screen.home.HomeRepository
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.inbox.InboxToolbarIcon
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.AppCenterUtils
import com.ixtatia.mycar.shared.extension.postToMainThread
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.menu.MenuConfig
import com.ixtatia.mycar.shared.helper.menu.MenuItemOnClickInterceptor
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkResolver
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GlobalScreenTouchState
import com.ixtatia.ris.enterprise.shared.tracking.BaseTrackingProvider
import com.ixtatia.ris.enterprise.shared.tracking.TrackingEnableHelper
import java.util.Locale
import org.koin.android.ext.android.inject

class MainActivity : MBAppFamilyActivity(), HomeTabNavigator, OnFeatureChangedListener, SupportPageOpener {

    companion object {
        /**
         * isValidVin accepts an identifier only when its length equals this value, so a
         * 17-character string passes and a 16-character one does not.
         */
        private const val NUM_DIGITS_OF_VALID_VIN = 17
        /**
         * Tag used to add the inbox icon to the toolbar.
         */
        private const val REACHME_INBOX_ICON = "reachme-inbox-icon"
    }

    private val mHelper by inject<MHelper>()
    private val myCarProvider by inject<MyCarProvider>()
    private val myMapNavigation by inject<MapNavigator>()
    private val familyPanels by inject<FamilyPanels>()
    private val sendToCarRepository by inject<SendToCarRepository>()
    private val homeRepository by inject<HomeRepository>()
    private val menuConfig by inject<MenuConfig>()
    private val menuItemOnClickInterceptor by inject<MenuItemOnClickInterceptor>()
    private val featureVisibilityChecker by inject<FeatureVisibilityChecker>()
    private val geofencingHelper by inject<GeofencingHelper>()
    private val trackingProvider by inject<TrackingProvider>()
    /**
     * Set only after a successful connect and cleared on disconnect, so the connect branch of
     * startOrStopMbBluetoothKit runs once while the feature stays visible.
     */
    private var isMbBluetoothKitInitialized = false
    /**
     * Keeps the Bluetooth receiver from being registered more than once in this activity instance,
     * even after the kit is disconnected and reconnected.
     */
    private var isBluetoothReceiverRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null to the base class when familyPanels is not yet initialized, so in that case
        // the activity starts without restoring its saved state.
        super.onCreate(savedInstanceState.takeIf { familyPanels.isInitialized })
        mHelper.launchIntent(this, intent)
        if (!familyPanels.isInitialized) {
            familyPanels.initialize()
        }

        // Sends the device's default locale to the network layer's request headers.
        MBNetworkKit.headerService().updateNetworkLocale(Locale.getDefault().format())
        // Pairs with the unregister call in onDestroy, and onFeatureChanged receives changes to
        // this key while it is registered.
        registerForFeatureKeys("ris-mycar-all-bluetooth-connection")
    }

    override fun onResume() {
        super.onResume()
        AppCenterUtils.start(application)
        mHelper.showScreen(this)
        // Connects on every resume, while onStop only unregisters the socket listener and the full
        // disconnect waits until onDestroy.
        myCarProvider.connectToCarService()
        myCarProvider.notifyCarCommandObservers()
        myCarProvider.notifyVehicleStatusUpdateObservers()
        TrackingEnableHelper.enableTrackingIfAllowed(trackingProvider as? BaseTrackingProvider)
        navigateFromDeepLinkIfPossible()
        // Runs only when a car is selected and it has a non-null finOrVin, and then forces a fresh
        // fetch of its services.
        myCarProvider.getSelectedCar()?.finOrVin?.let {
            CommandCapabilitiesProvider.update(it)
            myCarProvider.fetchVehicleServices(it, true)
        }
        checkForUpdate()
        startOrStopMbBluetoothKit()
        updateInboxToolbarIfNeeded()
    }

    override fun onStart() {
        super.onStart()
        // onNewIntent handles intents delivered later, and handleLastMileIntent removes its
        // extras, so the same request is not opened again on a later start.
        if (intent != null) {
            handleLastMileIntent(intent)
        }
    }

    override fun onStop() {
        super.onStop()
        myCarProvider.unregisterSocketListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterForFeatureKeys("ris-mycar-all-bluetooth-connection")
        myCarProvider.disconnectFromCarService()
    }

    override fun onRedirectToDeepLink(deepLinkReference: String) {
        // An empty reference skips resolving, but any deep link stored earlier is still processed
        // by the following call.
        if (deepLinkReference.isNotEmpty()) {
            DeepLinkResolver.resolveDeepLinkIfPossible(Uri.parse(deepLinkReference))
        }
        navigateFromDeepLinkIfPossible()
    }

    override fun getContentFragment(): Fragment = HomeNavigationPage.newInstance()

    override fun onLogout(success: Boolean) {
        homeRepository.clear()
        clearAllNotifications()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Gives the interceptor the first chance at the click, so the base handling runs only when the
     * interceptor returns false.
     */
    override fun handleMenuItemClick(item: MBMenuItem, alreadySelected: Boolean): Boolean =
        menuItemOnClickInterceptor.isIntercepted(item, alreadySelected, this) ||
            super.handleMenuItemClick(item, alreadySelected)

    override fun onBackPressed() {
        // The map navigator consumes the back press first, and the inbox icon is refreshed
        // afterwards because the visible fragment may have changed.
        if (!myMapNavigation.handleBackPressed()) {
            super.onBackPressed()
        }
        updateInboxToolbarIfNeeded()
    }

    /**
     * Fired by checkForUpdate when the remote config reports a FORCE status.
     */
    val showForceUpdatePrompt = MutableLiveEvent<Unit>()

    private var toolbarHandler: ToolbarOptionHandler? = null
    private var unreadInboxIcon: InboxToolbarIcon? = null
    private var readInboxIcon: InboxToolbarIcon? = null

    /**
     * The icons are built here, so addInboxIcon does nothing until this callback has run and both
     * icon fields are set.
     */
    override fun onToolbarOptions(handler: ToolbarOptionHandler) {
        super.onToolbarOptions(handler)
        toolbarHandler = handler
        unreadInboxIcon = InboxToolbarIcon(this, R.drawable.ic_notification_marked)
        readInboxIcon = InboxToolbarIcon(this, R.drawable.ic_notification)
        updateInboxToolbarIfNeeded()
    }

    private fun updateInboxToolbarIfNeeded() {
        // Posted to the main looper, so the fragment check and the toolbar change run on the main
        // thread after the current call returns.
        Handler(mainLooper).post {
            // The inbox icon is shown only on the home fragment, and on any other fragment the
            // toolbar is left unchanged.
            if (currentContentFragment() !is MBAppFamilyHomeFragment) return@post
            // A count of 3 shows the marked icon and a count of 0 the plain one, and a failed
            // request also falls back to the plain icon.
            MBReachMeKit.inboxService().messageCount(false)
                .onComplete { count -> addInboxIcon(unreadMessages = count.count > 0, handler = toolbarHandler) }
                .onFailure { addInboxIcon(unreadMessages = false, handler = toolbarHandler) }
        }
    }

    /**
     * Removes both variants before adding one, so only one inbox icon ever carries the tag,
     * whichever was shown before. A null handler leaves the toolbar unchanged.
     */
    internal fun addInboxIcon(unreadMessages: Boolean, handler: ToolbarOptionHandler?) = ifNotNull(unreadInboxIcon, readInboxIcon) { unread, read ->
        handler?.removeToolbarIcon(unread)
        handler?.removeToolbarIcon(read)
        val icon = if (unreadMessages) unread else read
        handler?.addToolbarIcon(icon, REACHME_INBOX_ICON)
    }

    /**
     * Refreshes everything that depends on the selected vehicle: command capabilities, forced
     * service fetch, car provider state, send-to-car capabilities and home data, and it also
     * clears geofencing data.
     */
    override fun onVehicleSelected(vehicle: VehicleInfo) {
        super.onVehicleSelected(vehicle)
        MBLoggerKit.d("New vehicle selected: ${vehicle.finOrVin}")
        mHelper.showScreen(this)
        CommandCapabilitiesProvider.update(vehicle.finOrVin)
        myCarProvider.fetchVehicleServices(vehicle.finOrVin, true)
        myCarProvider.vehicleChanged(vehicle.finOrVin)
        sendToCarRepository.loadCapabilities()
        homeRepository.triggerVehicleChanged()
        geofencingHelper.clear()
    }

    override fun onVehicleDeleted(finOrVin: String) {
        super.onVehicleDeleted(finOrVin)
        // Lets the car provider check whether a usable vehicle is still present after the
        // deletion.
        myCarProvider.checkIfVehicleAvailable()
    }

    /**
     * Like the other open methods below, this forwards only when the current content fragment
     * implements HomeTabNavigator, and otherwise does nothing.
     */
    override fun openGeofencing(navigateToViolationList: Boolean) {
        (currentContentFragment() as? HomeTabNavigator)?.openGeofencing(navigateToViolationList)
    }

    override fun openVehicleLocation(coordinate: GeoCoordinate, updatedAt: Long?) {
        (currentContentFragment() as? HomeTabNavigator)?.openVehicleLocation(coordinate, updatedAt)
    }

    override fun openAppointmentPoiDetail(nameOfAppointment: String, coordinate: GeoCoordinate) {
        (currentContentFragment() as? HomeTabNavigator)?.openAppointmentPoiDetail(nameOfAppointment, coordinate)
    }

    override fun openAutomatedValetParkingDetail() {
        (currentContentFragment() as? HomeTabNavigator)?.openAutomatedValetParkingDetail()
    }

    override fun openSupportPage() {
        // Routes through the normal menu path, so the support entry gets the same click handling
        // as a menu tap.
        onMenuItemClicked(LoginMenuProvider.SUPPORT)
    }

    override fun openChargingStationSearch(aroundPoi: GeoCoordinate, withZoomLevel: Double) {
        (currentContentFragment() as? HomeTabNavigator)?.openChargingStationSearch(aroundPoi, withZoomLevel)
    }

    /**
     * For a deep link whose identifier is 17 characters long and differs from the selected car,
     * the dialog stack is cleared, the home page is restored and the vehicle is selected from the
     * local store. If the vehicle is not stored, the assignment screen opens instead. Afterwards
     * the selected car's services are fetched without forcing, and the home fragment continues the
     * deep link on the main thread.
     */
    override fun navigateFromDeepLinkIfPossible() {
        DeepLinkResolver.getLastDeepLink()?.let { lastDeepLink ->
            lastDeepLink.finOrVin?.let { finOrVinOfDeepLink ->
                if (!isValidVin(finOrVinOfDeepLink)) return@let
                if (finOrVinOfDeepLink != myCarProvider.getSelectedCar()?.finOrVin) {
                    LeafPageNavigator.clearDialogStack(this, false)
                    replaceContentFragment(HomeNavigationPage.newInstance())
                    val vehicleFromDb = MBCarKit.loadVehicleByVin(finOrVinOfDeepLink)
                    if (vehicleFromDb != null) {
                        MBCarKit.selectVehicle(vehicleFromDb.finOrVin)
                        onVehicleSelectedFromGarage(vehicleFromDb, false)
                    } else {
                        addNewVehicle(finOrVinOfDeepLink)
                    }
                }
            }
            myCarProvider.getSelectedCar()?.let { vehicleInfo ->
                myCarProvider.fetchVehicleServices(vehicleInfo.finOrVin, false) {
                    // The fetch callback is posted to the main thread because it touches the
                    // fragment.
                    Handler(Looper.getMainLooper()).post {
                        (currentContentFragment() as? HomeTabNavigator)?.navigateFromDeepLinkIfPossible()
                    }
                }
            }
        }
    }

    private fun addNewVehicle(finOrVinOfDeepLink: String) {
        val intent = AssignVehicleActivity.getStartIntent(applicationContext, false, finOrVin = finOrVinOfDeepLink)
        startActivity(intent)
    }

    /**
     * Checks length only: a null identifier compares null with 17 and yields false.
     */
    private fun isValidVin(finOrVin: String?) = finOrVin?.length == NUM_DIGITS_OF_VALID_VIN

    override fun openLastMileNavigation(vehicleCoordinate: GeoCoordinate, destinationCoordinate: GeoCoordinate) {
        // Without a session the login screen opens and the coordinates are not kept.
        if (MBIngressKit.authenticationService().isLoggedIn()) {
            if (currentContentFragment() !is HomeTabNavigator) {
                // With a null name and flags 0, only the top back-stack entry is popped before the
                // home page replaces the content.
                supportFragmentManager.popBackStackImmediate(null, 0)
                replaceContentFragment(HomeNavigationPage.newInstance())
            }
            // Posted so the new home page is in the fragment manager before the first
            // HomeTabNavigator among its fragments is looked up.
            Runnable {
                supportFragmentManager.fragments.filterIsInstance<HomeTabNavigator>()
                    .firstOrNull()?.openLastMileNavigation(vehicleCoordinate, destinationCoordinate)
            }.postToMainThread()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    private fun checkForUpdate() {
        // Runs on every resume. Failure is only logged, so no prompt is shown when the config
        // cannot be fetched.
        MBAppFamily.remoteConfigService().fetchAppConfig()
            .onComplete { appConfig ->
                if (appConfig.forceUpdate.status == ForceUpdateStatus.FORCE) {
                    showForceUpdatePrompt.sendEvent(Unit)
                }
            }
            .onFailure { MBLoggerKit.e("Failed to check for forced update, error: $it") }
    }

    /**
     * The menu comes from the injected MenuConfig.
     */
    override fun createMenuProvider(): MenuProvider = menuConfig.get()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleLastMileIntent(it) }
    }

    override fun onFeatureChanged(key: String) {
        if (key == "ris-mycar-all-bluetooth-connection") {
            // Other feature keys are ignored.
            startOrStopMbBluetoothKit()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Records every touch before normal dispatch, so the shared touch state sees events even
        // when a child view consumes them.
        GlobalScreenTouchState.setStateByMotionEvent(event)
        return super.dispatchTouchEvent(event)
    }

    private fun handleLastMileIntent(intent: Intent) {
        // Both extras must be present, and a request carrying only one of them is ignored and left
        // on the intent.
        if (intent.hasExtra("LastMileNavigationSourceID") && intent.hasExtra("LastMileNavigationDestinationID")) {
            val vehicleGeoCoordinate = intent.getSerializableExtra("LastMileNavigationSourceID") as GeoCoordinate
            val destinationGeoCoordinate =
                intent.getSerializableExtra("LastMileNavigationDestinationID") as GeoCoordinate
            // Removing the extras keeps onStart from reopening the same navigation when the
            // activity starts again with this intent.
            intent.removeExtra("LastMileNavigationSourceID")
            intent.removeExtra("LastMileNavigationDestinationID")
            openLastMileNavigation(vehicleGeoCoordinate, destinationGeoCoordinate)
        }
    }

    private fun clearAllNotifications() {
        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On logout this clears every notification posted by the app, so none stay visible after
        // the session ends.
        notificationManager.cancelAll()
    }

    private fun startOrStopMbBluetoothKit() {
        // When the feature is visible and the kit is already initialized, neither branch matches
        // and nothing happens.
        when {
            shouldConnectToBluetooth() -> {
                // If no kit instance is returned, the flag stays false and the next resume or
                // feature change tries again.
                MBBluetoothKit.getInstance(this)?.also { mbBluetoothKit ->
                    MBCarKit.setBluetoothSendToCarService(mbBluetoothKit)
                    mbBluetoothKit.apply {
                        setAutoConnectEnabled(true)
                        // Notifications from Bluetooth events are built to lead back to this
                        // activity.
                        configureEventListenerNotificationCustomizer(BluetoothConnectionNotification(MainActivity::class.java))
                        if (!isBluetoothReceiverRegistered) {
                            BluetoothReceiverHandler(this@MainActivity, mbBluetoothKit, MainActivity::class.java, App.myMapFeatureManager).registerBluetoothReceiver()
                            isBluetoothReceiverRegistered = true
                        }
                        connect()
                    }
                    isMbBluetoothKitInitialized = true
                }
            }
            shouldDisconnectBluetooth() -> {
                MBBluetoothKit.getInstance(this)?.apply {
                    setAutoConnectEnabled(false)
                    disconnect()
                }
                // Reset even when no kit instance exists, so the next visible state connects
                // again.
                isMbBluetoothKitInitialized = false
            }
        }
    }

    /**
     * Connects once until the feature is hidden again. The flag stops connect from running
     * again on every onResume.
     */
    private fun shouldConnectToBluetooth() = featureVisibilityChecker.isFeatureVisible("ris-mycar-all-bluetooth-connection") && !isMbBluetoothKitInitialized
    /**
     * Unlike the connect check, this ignores the flag, so every call while the feature is hidden
     * disables auto-connect and disconnects again.
     */
    private fun shouldDisconnectBluetooth() = !featureVisibilityChecker.isFeatureVisible("ris-mycar-all-bluetooth-connection")

    override fun getFooterText(): String = "\t\tVersion 1.6.3, Build 768, SDK 2.33.0"
}
