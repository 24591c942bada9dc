/*
 * Holds the values that a parking marker bitmap is built from; scale, the dot-marker flag and the
 * AVP icon type are mutable so they can change after construction.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import com.ixtatia.ris.enterprise.mymap.domain.AvpIconType
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotsType

data class ParkingOffStreetIconData(
    val type: ParkingSpotsType,
    val freeSlots: Int,
    val totalSlots: Int?,
    val surface: String?,
    val autoEnabled: Boolean,
    val vacancy: String?,
    val vacancyText: String?,
    val pricePerHour: String?,
    val isAVPSupported: Boolean,
    var scale: Float = 1f,
    var isZoomOutToShowDotMarker: Boolean = false,
    var avpIconType: AvpIconType = AvpIconType.AVP_POI_ICON,
)
