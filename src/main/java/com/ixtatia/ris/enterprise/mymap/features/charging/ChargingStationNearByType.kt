/*
 * Kinds of places or amenities that can lie near a charging station, one constant per category.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class ChargingStationNearByType {
    HOTEL,
    RESTAURANT,
    AIRPORT,
    BUSSTOP,
    CAFE,
    CARPOOLPARKING,
    CINEMA,
    CONVENIENCESTORE,
    FUELSTATION,
    MALL,
    MUSEUM,
    NATURE,
    PARK,
    RECREATIONAREA,
    SPORT,
    SUPERMARKET,
    TAXISTAND,
    TOILET,
    TRAINSTATION,
    WIFI,
}
