/*
 * Declares the fields of an EMSP2 station that asChargingStation reads directly, and it uses every
 * member. Contacts, opening times, payment and further details come from a separate
 * EMSP2AdvancedStationProtocol passed in alongside.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2DriverGroup
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EVSE
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EmspCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PluginDependency
import com.rallerio.mmcharge.backend.json.GenericEnum

interface EMSP2BasicStationProtocol {

    /**
     * Wrapped in StationId on conversion.
     */
    val identifier: String
    val evses: List<EMSP2EVSE>
    val addressGeoLocation: EMSP2AddressGeoLocation
    val driverGroups: List<EMSP2DriverGroup>
    val pluginDependency: GenericEnum<EMSP2PluginDependency>
    val emspCapabilities: List<GenericEnum<EMSP2EmspCapability>>
    val localizedDescriptions: List<EMSP2LocalizedText>
    val localizedNames: List<EMSP2LocalizedText>
}
