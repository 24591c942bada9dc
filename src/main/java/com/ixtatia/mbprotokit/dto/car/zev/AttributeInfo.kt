/*
 * Gives the generated attribute info three alias names and names the map, keyed by attribute id,
 * that attribute groups read.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents

typealias AttributeInfo = VehicleEvents.AttributeInfo

typealias VehicleAttributeInfo = VehicleEvents.AttributeInfo

typealias ZevStatusInfo = VehicleEvents.AttributeInfo

/** A vehicle update's attributes, keyed by [com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey.id]. */
typealias VehicleAttributesMap = Map<String, VehicleEvents.VehicleAttributeStatus>
