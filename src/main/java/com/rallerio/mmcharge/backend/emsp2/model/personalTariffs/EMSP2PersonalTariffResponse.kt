/*
 * Wraps a list of tariffs that defaults to empty; the empty companion lets extensions attach to
 * the type name.
 */
package com.rallerio.mmcharge.backend.emsp2.model.personalTariffs

import com.rallerio.mmcharge.backend.json.JsonObject

// PersonalTariffs
@JsonObject
data class EMSP2PersonalTariffResponse (
    val tariffs: List<EMSP2PersonalTariff> = emptyList(),
) {
    companion object
}
