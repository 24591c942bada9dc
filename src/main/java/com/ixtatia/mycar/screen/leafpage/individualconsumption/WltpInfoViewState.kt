/*
 * Three display strings for the WLTP dialog, each empty by default.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

data class WltpInfoViewState(
    val wltpCombined: String = "",
    val wltpInfo: String = "",
    val wltpDisclaimer: String = ""
)
