/*
 * Device location fix with its accuracy and an optional, mutable heading.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

class DevicePosition(
        val coordinate: GeoCoordinate,
        val accuracy: Double,
        var heading: Double?)
