/*
 * Holds one street-parking payment's details. The type, status, maximum duration and address are
 * fixed, while the times, price fields and spot id can change after creation. It implements
 * Serializable so instances can go through Java serialization.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType

import java.io.Serializable

data class StreetParkingPayment(val type: ParkingGarageType,
                                var startTime: String?,
                                var stopTime: String?,
                                var price: String?,
                                var priceText: String?,
                                var spotId: String?,
                                val paymentStatus: String?,
                                val maxParkingDuration: Int?,
                                val address: Address) : Serializable
