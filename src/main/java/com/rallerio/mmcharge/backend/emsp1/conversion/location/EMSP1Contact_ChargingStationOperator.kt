/*
 * Turns backend contact records into an optional charging station operator. The list overload
 * picks the first contact typed as operator and hands it to the single-contact overload, which
 * takes the website from that contact's information and requires a name. The result is null when
 * no operator contact exists.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Contact
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContactInformationType
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContactType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOperator

internal fun List<EMSP1Contact>.asChargingStationOperator(): ChargingStationOperator? {
    // Only the first operator contact is checked, so if its name is blank the result is null even
    // when a later operator contact has a name.
    val operatorContact = firstOrNull { it.type == GenericEnum.Some(EMSP1ContactType.Operator) }
    return operatorContact?.asChargingStationOperator()
}

internal fun EMSP1Contact.asChargingStationOperator(): ChargingStationOperator? {
    val website = information.firstOrNull { it.type == GenericEnum.Some(EMSP1ContactInformationType.Website) }
            ?.detail
    // A name of only spaces counts as missing, but the name is passed on untrimmed.
    return if (name?.trim()?.isNotEmpty() == true) {
        ChargingStationOperator(name, website, null)
    } else {
        null
    }
}
