package com.ixtatia.mbprotokit.dto.car

import com.ixtatia.mbprotokit.generated.VehicleEvents

/** Status, time of change, display value and unit of one attribute, as the update carries them. */
typealias AttributeInfo = VehicleEvents.AttributeInfo

/** The unit an attribute is shown in. */
typealias AttributeUnit = VehicleEvents.AttributeUnit
