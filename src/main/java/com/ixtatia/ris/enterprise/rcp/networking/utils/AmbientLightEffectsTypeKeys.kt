/*
 * Holds string keys naming ambient light effect types; each value is lowercase with its words
 * joined and no separators, unlike the underscored constant names.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object AmbientLightEffectsTypeKeys {
    const val WELCOME = "welcome"
    const val GET_OF_WARNING = "getoffwarning"
    const val LAN_KEEPING_ASSIST = "lanekeepingassist"
    const val BLIND_SPOT_ASSIST = "blindspotassist"
    const val BRAKE_ASSIST = "brakeassist"
    const val HAF_TAKE_OVER = "haftakeover"
    const val CHARGING = "charging"
    const val VOICE_INPUT = "voiceinput"
    const val CLIMATE = "climate"
}
