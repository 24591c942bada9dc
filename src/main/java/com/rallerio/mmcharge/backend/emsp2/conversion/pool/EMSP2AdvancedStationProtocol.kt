/*
 * Describes the station data that EMSP2 conversion reads on top of the basic station fields, so
 * any model that exposes these properties can be turned into a ChargingStation and its opening
 * times. Enum values are wrapped in GenericEnum, which lets converters tell a real value from a
 * missing, unmapped or unparseable one, and lists hold the items that can repeat.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AccessType
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AuthenticationMethod
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Availability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailabilityStatistics
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Contact
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Image
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OpenState
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OpeningTimeException
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OtherCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PaymentMethod
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2RegularOpeningTime
import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum

interface EMSP2AdvancedStationProtocol : EMSP2BasicStationProtocol {
    val availability: GenericEnum<EMSP2Availability>
    val openState: GenericEnum<EMSP2OpenState>
    /**
     * This can be null; the opening-time converter treats null as not open around the clock.
     */
    val twentyFourSeven: Boolean?
    val openingTimeExceptions: List<EMSP2OpeningTimeException>
    val regularOpeningTimes: List<EMSP2RegularOpeningTime>
    val availabilityStatistics: List<EMSP2AvailabilityStatistics>
    val accessType: GenericEnum<EMSP2AccessType>
    /**
     * Each element is wrapped on its own, so one unparseable entry leaves the others usable.
     */
    val paymentMethods: List<GenericEnum<EMSP2PaymentMethod>>
    val otherCapabilities: List<GenericEnum<EMSP2OtherCapability>>
    val contacts: List<EMSP2Contact>
    val surroundings: List<GenericEnum<EMSPSurrounding>>
    val images: List<EMSP2Image>
    val authenticationMethods: List<GenericEnum<EMSP2AuthenticationMethod>>
}
