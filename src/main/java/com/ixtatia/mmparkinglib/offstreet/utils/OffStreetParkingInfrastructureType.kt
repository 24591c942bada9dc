/*
 * Lists the kinds of facility or service an off-street parking site can offer, with UNKNOWN as one
 * more constant.
 */
package com.ixtatia.mmparkinglib.offstreet.utils

enum class OffStreetParkingInfrastructureType {
    ELEVATORS, ESCALATORS, HANDICAPPEDACCESSIBLE, HANDICAPPEDPARKINGSPACES, WOMENPARKINGSPACES, SANITATIONFACILITIES, RESTROOMAVAILABLE, SECUREPARKING, SECURITYMANNED, CHARGINGPOINTS, FAMILYFRIENDLY, LIGHT, MOTORCYCLEPARKINGSPACES, AVP, UNKNOWN
}
