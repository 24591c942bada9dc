/*
 * Maps between the vehicle-info and valet-protect distance unit enums. Only miles maps to miles;
 * any other value on either side becomes kilometres.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit as ValetDistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit as VehicleInfoDistanceUnit

fun VehicleInfoDistanceUnit.convertToValetprotectDistanceUnit(): ValetDistanceUnit =
    if(VehicleInfoDistanceUnit.MILES == this) ValetDistanceUnit.MI else {
        ValetDistanceUnit.KM
    }

fun ValetDistanceUnit.convertToVehicleDistanceUnit(): VehicleInfoDistanceUnit =
    if(ValetDistanceUnit.MI == this) VehicleInfoDistanceUnit.MILES else {
        VehicleInfoDistanceUnit.KILOMETERS
    }
