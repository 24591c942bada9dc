package com.ixtatia.mbuikit.eventbus.exceptions

/**
 * Base of the errors about wrongly declared event methods.
 */
open class EventBusException(msg: String) : RuntimeException(msg)
