package com.ixtatia.mbcommonkit.tracking

/**
 * An event for the tracking providers: its name ([tag]), parameters and whether it is a user action.
 */
abstract class TrackingEvent(
    val values: Map<String, String>,
    val tag: String?,
    val isAction: Boolean
)
