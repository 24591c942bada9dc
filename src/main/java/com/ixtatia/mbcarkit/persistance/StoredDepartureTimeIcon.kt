/*
 * Wraps one stored int attribute as a function that yields a departure time icon attribute on
 * demand. Each call reads the mapper from the cache, maps the int and then converts it, so no
 * result is kept between calls.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeIcon
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt

/**
 * DISPLAYUNIT_NOT_SET is used here because VehicleStatus.departureTimeIconForInt turns the mapped
 * int attribute into a DepartureTimeIcon instead of a number.
 */
internal class StoredDepartureTimeIcon(
    private val attribute: RealmVehicleAttributeInt,
    private val cache: RealmStatusCache,
    private val vehicleState: VehicleStatus
) : Function0<VehicleAttribute<DepartureTimeIcon, *>> {
    /**
     * departureTimeIconForInt takes the mapped VehicleAttribute rather than the raw Realm object,
     * so the mapper step must run first.
     */
    override fun invoke(): VehicleAttribute<DepartureTimeIcon, *> =
        VehicleStatus.departureTimeIconForInt(
            attribute = cache.vehicleStatusMapper.mapAttributeIntToVehicleAttribute(attribute, DisplayUnitCase.DISPLAYUNIT_NOT_SET)
        )

}
