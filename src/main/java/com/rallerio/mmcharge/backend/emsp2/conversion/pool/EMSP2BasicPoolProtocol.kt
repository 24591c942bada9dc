/*
 * Declares the read-only shape of a charging pool received from the EMSP2 backend, so that any
 * model implementing it can be turned into a ChargingStationPool by asChargingStationPool. Most
 * members are non-null lists or values. Only operator and customerFeedback may be absent, and the
 * conversion gives null or a default for them.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Availability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailableCount
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ChargingSpeed
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Contact
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ContentProvider
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2CustomerFeedback
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Image
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Operator
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PoolType
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Tax
import com.rallerio.mmcharge.backend.json.GenericEnum

interface EMSP2BasicPoolProtocol {
    val identifier: String
    val poolType: GenericEnum<EMSP2PoolType>
    val contentProvider: EMSP2ContentProvider
    val evseCount: EMSP2AvailableCount
    val images: List<EMSP2Image>
    val localizedDescriptions: List<EMSP2LocalizedText>
    val localizedNames: List<EMSP2LocalizedText>
    /**
     * Read only when chargingSpeeds is empty; each value is converted to Double and then mapped to
     * a charging speed.
     */
    val maxPower: List<Int>
    val availability: GenericEnum<EMSP2Availability>
    val operator: EMSP2Operator?
    val stationCount: EMSP2AvailableCount
    val addressGeoLocation: EMSP2AddressGeoLocation
    val eqRecommended: Boolean
    /**
     * When null, the pool gets a default CustomerFeedback instead of null.
     */
    val customerFeedback: EMSP2CustomerFeedback?
    val chargingSpeeds: List<GenericEnum<EMSP2ChargingSpeed>>
    val contacts: List<EMSP2Contact>
    val taxes: List<EMSP2Tax>
}
