package com.ixtatia.mbbluetoothkit

import android.content.BroadcastReceiver
import android.content.IntentFilter

/**
 * Defines a filter and receiver for the expected intent.
 */
data class BluetoothEventReceiver(
    val filter: IntentFilter,
    val receiver: BroadcastReceiver
)
