package com.ixtatia.mycar.shared.helper

import android.os.Build

/**
 * Tells whether the device's Android version is at least a given one.
 */
class SdkCompatibilityCheckHelper {

    fun isSdkCompatibleTo(sdkVersion: Int): Boolean = Build.VERSION.SDK_INT >= sdkVersion
}
