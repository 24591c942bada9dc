/*
 * Reacts to ignition broadcasts that carry the car's position; for any state other than OFF it
 * only logs. On OFF with a position, it saves that position through the predictive navigation
 * module when its feature flag is on. If a destination is given, the last mile is active and its
 * flag is on, it also hands car and destination to the route feature, with a LastMileNotification
 * built for linkedActivity. Each step runs only if its module is returned by myMapFeatureManager.
 */
package com.ixtatia.mycar.notification.bluetooth

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ixtatia.companion.bluetooth.LatLng
import com.ixtatia.mbbluetoothkit.ignition.IgnitionState
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.predictive.PredictiveNavigationModule
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.LastMileNotification
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Receives the head unit's ignition broadcasts. When the car is switched off, its position is saved
 * for predictive navigation and, with a destination set, the last-mile walk to it is offered; each
 * only while its listener feature is enabled.
 */
class IgnitionStateChangedEventReceiver(
    private val linkedActivity: Class<out Activity>,
    private val myMapFeatureManager: MyMapFeatureManager
) : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved from Koin on first use. That first use only happens after an OFF broadcast that
     * carries a position.
     */
    private val appPreferences: AppPreferences by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // orEmpty passes a missing extra to mapFromIntent as a non-null string.
        val state = IgnitionState.mapFromIntent(intent.getStringExtra(EXTRA_IGNITION_STATE).orEmpty())
        MBLoggerKit.d("Ignition state changed to $state", javaClass.name)
        if (state != IgnitionState.OFF) return
        // A missing position, or one that is not a LatLng, ends processing before either feature
        // is touched.
        val carPosition = (intent.getSerializableExtra(EXTRA_VEHICLE_POSITION) as? LatLng) ?: return

        if (appPreferences.isPredictiveNavBluetoothListenerFeatureEnabled()) {
            myMapFeatureManager.getModule<PredictiveNavigationModule>()
                ?.saveVehiclePosition(context, carPosition.latitude, carPosition.longitude)
        }
        val destination = intent.getSerializableExtra(EXTRA_DESTINATION_POSITION) as? LatLng
        val route = myMapFeatureManager.getModule<RouteFeature>()
        // The && chain stops at the first false, so isLastMileActive is only asked once a
        // destination, the route module and the enabled flag are all present.
        if (destination != null && route != null &&
            appPreferences.isLastMileBluetoothListenerFeatureEnabled() && route.isLastMileActive(context)
        ) {
            route.handleLastMileBluetoothEvent(
                GeoCoordinate(carPosition.latitude, carPosition.longitude),
                GeoCoordinate(destination.latitude, destination.longitude),
                LastMileNotification(linkedActivity),
                context
            )
        }
    }

    private companion object {
        /**
         * These keys must match the strings the sender puts in its intents. With a mismatch, the
         * lookup for that key returns null.
         */
        const val EXTRA_IGNITION_STATE =
            "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS"
        const val EXTRA_VEHICLE_POSITION = "mb_bluetooth_INTENT_EXTRA_UPDATE_VEHICLE_POSITION"
        const val EXTRA_DESTINATION_POSITION = "mb_bluetooth_INTENT_EXTRA_DESTINATION_POSITION"
    }
}
