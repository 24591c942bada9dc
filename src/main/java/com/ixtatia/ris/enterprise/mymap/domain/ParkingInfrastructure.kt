/*
 * Pairs each parking infrastructure feature with a lowercase type key and a drawable resource id
 * from the shared R class, so a feature key can be shown with its icon.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * type is a single lowercase word with no spaces or separators; icon is an R.drawable id that
 * Android resolves at runtime.
 */
enum class ParkingInfrastructure(
    val type: String,
    val icon: Int
) {
    FAMILY_FRIENDLY("familyfriendly", R.drawable.ic_parking_familyfriendly),
    REST_ROOM("restroomavailable", R.drawable.ic_parking_restroom),
    SECURE_PARKING("secureparking", R.drawable.ic_parking_secured),
    /**
     * Entries only wrap over several lines for length, and their declared order sets ordinal and
     * values() order.
     */
    ELECTRICAL_CHARGING(
        "electricalchargingpoints",
        R.drawable.ic_parking_charging_station
    ),
    ELEVATORS("elevators", R.drawable.ic_parking_elevators),
    ESCALATORS("escalators", R.drawable.ic_parking_escalators),
    HANDICAPPED_ACCESSIBLE(
        "handicappedaccessible",
        R.drawable.ic_parking_handicapped_accessible
    ),
    HANDICAPPED_PARKING(
        "handicappedparkingspaces",
        R.drawable.ic_parking_handicapped_parkingspaces
    ),
    WOMEN_PARKING("womenparkingspaces", R.drawable.ic_pakring_women_parkingspaces),
    SANITATION_FACILITIES(
        "sanitationfacilities",
        R.drawable.ic_parking_sanitation_facilities
    ),
    SECURITY_MANNED("securitymanned", R.drawable.ic_parking_security_manned),
    MOTORCYCLE_PARKING(
        "motorcycleparkingspaces",
        R.drawable.ic_parking_motorcycle_parkingspace
    ),
    LIGHT("light", R.drawable.ic_parking_light)
}
