/*
 * Decides when a single bluetooth event receiver is attached to the bluetooth kit and to the local
 * broadcast manager, based on two stored feature flags and on charge-history availability.
 * registerBluetoothReceiver is the entry point. It attaches the receiver if either flag is already
 * on, subscribes to both feature toggles when the app family is initialized, and additionally
 * registers the receiver for local broadcasts. Each toggle callback persists the new visibility,
 * then adds or removes the receiver, so the preferences are the shared state that every decision
 * reads.
 */
package com.ixtatia.mycar.notification.bluetooth

import android.app.Activity
import android.content.Context
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbbluetoothkit.BluetoothEventReceiver
import com.ixtatia.mbbluetoothkit.MBBluetoothKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

import org.koin.core.KoinComponent
import org.koin.core.inject

class BluetoothReceiverHandler(
    private val context: Context,
    private val bluetoothKit: MBBluetoothKit,
    private val linkedActivity: Class<out Activity>,
    private val myMapFeatureManager: MyMapFeatureManager
) : KoinComponent {
    /**
     * Runtime class name, used as the tag for every debug log here.
     */
    private val tag: String = javaClass.name

    /**
     * Koin injection is lazy, so these are resolved on first access and Koin must be started
     * before registerBluetoothReceiver runs.
     */
    private val mHelper: MHelper by inject()
    private val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()
    private val appPreferences: AppPreferences by inject()
    /**
     * One receiver is shared by the kit and local broadcast registrations. It is created on first
     * need and never reset, so later adds reuse the same instance.
     */
    private var eventReceiver: BluetoothEventReceiver? = null

    fun registerBluetoothReceiver() {
        if (isAnyFeatureActivated()) {
            addBluetoothEventReceiver()
        }
        // Without an initialized app family no toggle listeners exist, and the receiver stays as
        // the stored flags left it.
        if (MBAppFamily.isInitialized()) {
            registerFeatureToggleListener(
                "ris-mystar-predictive-navigation-listener",
                appPreferences::setPredictiveNavBluetoothListenerFeatureEnabled
            )
            registerFeatureToggleListener(
                "ris-mystar-last-mile-navigation-listener",
                appPreferences::setLastMileBluetoothListenerFeatureEnabled
            )
        }

        // This check ignores the feature flags, so the receiver is created and registered for
        // local broadcasts even when both flags are off.
        if (mHelper.isChargeHistoryAvailable()) {
            initBluetoothEventReceiverIfNeeded()
            eventReceiver?.also { receiver ->
                LocalBroadcastManager.getInstance(context).registerReceiver(
                    receiver.receiver,
                    receiver.filter
                )
            }
        }
    }

    private fun registerFeatureToggleListener(
        featureToggle: String,
        featureToggleSetterFn: (Boolean) -> Unit,
    ) {
        MBAppFamily.featureToggleService().registerFeatureListener(
            featureToggle,
            object : OnFeatureChangedListener {
                override fun onFeatureChanged(key: String) {
                    val featureVisible = featureVisibility.isFeatureVisible(key)

                    // The setter writes before isAnyFeatureActivated reads the preferences. For
                    // example, if predictive is turned off while last-mile stays enabled, the
                    // check sees the new value and still finds last-mile on, so the receiver is
                    // kept.
                    featureToggleSetterFn(featureVisible)

                    if (featureVisible) {
                        addBluetoothEventReceiver()
                    } else if (!isAnyFeatureActivated()) {
                        removeBluetoothEventReceiver()
                    }
                }
            }
        )
    }

    private fun addBluetoothEventReceiver() {
        initBluetoothEventReceiverIfNeeded()

        // Guards against adding the same receiver twice when a toggle fires repeatedly or both
        // features turn on.
        if (!bluetoothKit.receivers.contains(eventReceiver)) {
            eventReceiver?.let {
                MBLoggerKit.d("Add IgnitionStateChangedEventReceiver", tag)
                bluetoothKit.addReceiver(it)
            }
        }
    }

    private fun initBluetoothEventReceiverIfNeeded() {
        if (eventReceiver == null) {
            MBLoggerKit.d("Init IgnitionStateChangedEventReceiver", tag)
            eventReceiver = BluetoothEventReceiver(
                IntentFilter("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS"),
                IgnitionStateChangedEventReceiver(linkedActivity, myMapFeatureManager)
            )
        }
    }

    /**
     * Only detaches from the kit; eventReceiver stays set and any local broadcast registration is
     * left as is.
     */
    private fun removeBluetoothEventReceiver() {
        eventReceiver?.let {
            MBLoggerKit.d("Remove IgnitionStateChangedEventReceiver", tag)
            bluetoothKit.removeReceiver(it)
        }
    }

    /**
     * Reads persisted flags, true when at least one of the two listeners is enabled.
     */
    private fun isAnyFeatureActivated(): Boolean {
        return appPreferences.isPredictiveNavBluetoothListenerFeatureEnabled() ||
                appPreferences.isLastMileBluetoothListenerFeatureEnabled()
    }
}
