package com.ixtatia.mbreachmekit.config

/**
 * The region whose inbox back end the kit talks to.
 */
enum class MBReachMeKitRegion {
    ECE,
    AMAP,
    CN
}
