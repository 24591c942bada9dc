package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Contact
import com.rallerio.mmcharge.common.PhoneNumber
import com.rallerio.mmcharge.common.chargingStation.ChargingStationContact

/**
 * contactType is null when the contact type is unknown, missing, unmapped or unparseable.
 */
internal fun EMSP2Contact.asChargingStationContact() = ChargingStationContact(
    contactType = contactType.asContactType(),
    mail = email,
    name = name,
    phone = PhoneNumber(phone),
    website = website
)
