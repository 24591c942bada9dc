/*
 * Holds string keys for brightness zones as lowercase words; ALL ("all") sits beside the single
 * zone keys rather than replacing them.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object BrightnessZoneTypeKeys {
    const val ALL = "all"
    const val INTERIOR = "interior"
    const val EMPHASIS = "emphasis"
    const val AMBIENT = "ambient"
    const val DISPLAY = "display"
    const val REAR = "rear"
    const val FRONT = "front"
    const val FOCUS = "focus"
    const val IMPRESSION = "impression"
    /**
     * The only value in this object with a separator, a hyphen.
     */
    const val LIGHT_BAND = "light-band"
    const val DIRECT = "direct"
    const val INDIRECT = "indirect"
    const val ACCENT = "accent"
    const val NOZZLE = "nozzle"
    const val VENTS = "vents"
    const val SILHOUETTE = "silhouette"
    const val ROOF = "roof"
}
