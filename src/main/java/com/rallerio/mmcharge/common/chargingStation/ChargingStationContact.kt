/*
 * Holds contact details in which every field is nullable and only contactType has no default
 * value.
 */
package com.rallerio.mmcharge.common.chargingStation

import com.rallerio.mmcharge.common.PhoneNumber

data class ChargingStationContact(
    val contactType: ContactType?,
    val name: String? = null,
    val phone: PhoneNumber? = null,
    val mail: String? = null,
    val website: String? = null
)
