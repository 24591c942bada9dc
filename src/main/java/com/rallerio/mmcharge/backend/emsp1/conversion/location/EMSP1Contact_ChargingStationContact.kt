/*
 * Converts an EMSP1 contact into the shared ChargingStationContact by pulling phone, email and
 * website out of its typed information list and mapping its type, which may come back null.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Contact
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContactInformation
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContactInformationType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.PhoneNumber
import com.rallerio.mmcharge.common.chargingStation.ChargingStationContact

fun EMSP1Contact.asChargingStationContact(): ChargingStationContact {
    // Each lookup scans the list separately; a missing entry gives null and leaves the matching
    // field empty.
    val phoneString = extractContactInformation(EMSP1ContactInformationType.Phone)
    val emailString = extractContactInformation(EMSP1ContactInformationType.Email)
    val websiteString = extractContactInformation(EMSP1ContactInformationType.Website)

    // Only the phone string is wrapped, in PhoneNumber, and only when present; email and website
    // stay plain strings.
    return ChargingStationContact(
            contactType = type.asContactType(),
            name = name,
            phone = phoneString?.let(::PhoneNumber),
            mail = emailString,
            website = websiteString
    )
}

private fun EMSP1Contact.extractContactInformation(type: EMSP1ContactInformationType): String? {
    // find returns the first match, so later entries of the same type are ignored; entries whose
    // type is not a parsed Some never match.
    return information.find { it.type == GenericEnum.Some(type) }?.detail
}
