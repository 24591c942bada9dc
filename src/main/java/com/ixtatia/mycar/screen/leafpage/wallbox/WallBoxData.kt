package com.ixtatia.mycar.screen.leafpage.wallbox

/**
 * Answer of the wall box back end: the business code ("0" is success), its message and the
 * user's wall box content.
 */
data class WallBoxData(
    val code: String?,
    val message: String?,
    val data: WallBoxContentData?
)
