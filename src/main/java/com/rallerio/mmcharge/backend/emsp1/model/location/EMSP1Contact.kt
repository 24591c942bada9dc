/*
 * Holds a contact as a JSON-annotated value whose fields all have defaults: an empty information
 * list, a null name and type Unknown.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1Contact(
    val information: List<EMSP1ContactInformation> = listOf(),
    val name: String? = null,
    val type: GenericEnum<EMSP1ContactType> = GenericEnum.Some(EMSP1ContactType.Unknown),
)
