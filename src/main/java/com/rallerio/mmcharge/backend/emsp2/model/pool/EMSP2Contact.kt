/*
 * Holds one contact entry. Type, name and phone are required, while email and website default to
 * null.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2Contact(
    val contactType: GenericEnum<EMSP2ContactType>,
    val name: String,
    val phone: String,
    val email: String? = null,
    val website: String? = null
)
