package com.ixtatia.ris.enterprise.mymap.features.route

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 *  Contains a Title and coordinates of Waypoint.
 *  The Title can be e.g. the name of the Location represented by the coordinates.
 */
data class RouteWayPoint(@Bindable var title: String, @Bindable var address: String? = null, var coordinate: GeoCoordinate,
                         @Bindable var icon: Int = R.drawable.ic_waypoint_destination) : BaseObservable() {

    /**
     * This replaces the generated data-class toString and leaves out address and icon. Equality
     * and hashCode still cover all four constructor properties.
     */
    override fun toString(): String {
        return "RouteWayPoint(title='$title', coordinate=$coordinate)"
    }

}
