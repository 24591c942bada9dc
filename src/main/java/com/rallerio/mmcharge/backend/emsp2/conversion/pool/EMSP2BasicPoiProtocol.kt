/*
 * Lists what a point of interest exposes for conversion: an identifier, an address with its
 * geolocation, a list of localized names and the pool details already in the common type.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool

interface EMSP2BasicPoiProtocol {
    val identifier: String
    val addressGeoLocation: EMSP2AddressGeoLocation
    val localizedNames: List<EMSP2LocalizedText>
    val details: ChargingStationPool
}
