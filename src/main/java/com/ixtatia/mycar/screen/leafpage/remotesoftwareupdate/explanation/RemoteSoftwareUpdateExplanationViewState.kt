/*
 * Holds the car line for the explanation dialog; null by default.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.explanation

data class RemoteSoftwareUpdateExplanationViewState(
    val carLine: String? = null
)
