package com.ixtatia.mbprotokit.mapping.car

import com.ixtatia.mbprotokit.generated.VehicleEvents.AttributeInfo
import com.ixtatia.mbprotokit.generated.VehicleEvents.VehicleAttributeStatus

/** Status of an attribute that the update did not carry. */
private const val STATUS_NOT_RECEIVED = 1

private val notReceived: AttributeInfo = AttributeInfo.newBuilder().setStatus(STATUS_NOT_RECEIVED).build()

/**
 * The info (status, time of change, display value and unit) of an attribute; an attribute that
 * is missing, or that came without info, counts as not received.
 */
fun VehicleAttributeStatus?.getInfo(): AttributeInfo =
    if (this != null && hasInfo()) info else notReceived

@JvmName("getInfoOf")
fun getInfo(status: VehicleAttributeStatus?): AttributeInfo = status.getInfo()
