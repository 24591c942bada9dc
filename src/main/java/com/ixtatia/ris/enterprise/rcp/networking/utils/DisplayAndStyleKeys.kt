/*
 * Style keys whose values are capitalized words, joined without separators as in "SuperSport".
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object DisplayAndStyleKeys {
    const val CLASSIC = "Classic"
    const val SPORT = "Sport"
    const val RESPONSIBLE = "Responsible"
    const val PROGRESSIVE = "Progressive"
    const val SUPER_SPORT = "SuperSport"
}
