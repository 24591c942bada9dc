/*
 * Maps each app-family Region onto an MBReachMeKit region; AP and AMAP both become AMAP, and the
 * other regions map by name.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbreachmekit.config.MBReachMeKitRegion

fun Region.convertToReachMeRegion() = when (this) {
    Region.AMAP -> MBReachMeKitRegion.AMAP
    Region.CN -> MBReachMeKitRegion.CN
    Region.ECE -> MBReachMeKitRegion.ECE
    Region.AP -> MBReachMeKitRegion.AMAP
}
