/*
 * Enum of themes for the kit; LIGHT is its only value.
 */
package com.ixtatia.mbreachmekit.config

enum class MBReachMeKitTheme {
    LIGHT
}
