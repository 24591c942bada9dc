/*
 * Holds a list of EMSP1Location entries, which is empty by default.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1LocationResponse(val locations: List<EMSP1Location> = emptyList())
