package com.ixtatia.mycar.screen.leafpage.engine

/**
 * Config data class for a check ( vehicle component )
 * @param label contains the name of the check (Driver window, Passenger window etc)
 * @param isWarning indicates if there is any fault with the vehicle component
 * @param errorCode indicates the error code to show if there is any issue
 */
data class RemoteEngineCheckViewConfig(
    var label: String?,
    var isWarning: Boolean = false,
    var errorCode: String? = null
)
