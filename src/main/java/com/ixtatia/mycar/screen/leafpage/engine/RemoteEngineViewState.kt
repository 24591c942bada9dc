package com.ixtatia.mycar.screen.leafpage.engine

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * Data class to provide the view state
 */
data class RemoteEngineViewState(
    var isRemoteEngineActive: Boolean = false,
    var additionalVisibility: Boolean = false,
    var remoteEngineChecksConfig: RemoteEngineChecksViewState? = null,
    val temperatureControlConfig: AdditionalControlConfig? = null,
    val engineStopControlConfig: AdditionalControlConfig? = null
)
