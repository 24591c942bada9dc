package com.ixtatia.mycar.screen.leafpage.engine

/**
 * View state of the remote engine checks.
 */
data class RemoteEngineChecksViewState(
    var vehicleLockStatus: RemoteEngineCheckViewConfig? = null,
    val doorsAndWindowsStatus: RemoteEngineCheckViewConfig? = null,
    var sunroofOrRooftopStatus: RemoteEngineCheckViewConfig? = null,
    val hoodAndTrunkStatus: RemoteEngineCheckViewConfig? = null,
    val tankStatus: RemoteEngineCheckViewConfig? = null,
    val starterBatteryStatus: RemoteEngineCheckViewConfig? = null,
    val ignitionStatus: RemoteEngineCheckViewConfig? = null
)
