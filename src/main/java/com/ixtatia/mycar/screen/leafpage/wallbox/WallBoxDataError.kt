package com.ixtatia.mycar.screen.leafpage.wallbox

/**
 * Error body of the wall box back end: the message to show and its details to log.
 */
data class WallBoxDataError(
    val code: String?,
    val message: String,
    val details: String?
)
