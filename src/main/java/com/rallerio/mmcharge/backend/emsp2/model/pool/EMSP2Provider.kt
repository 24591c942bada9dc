/*
 * Lists the providers of pool entries and routes rawValues through providerId, so the raw value
 * and the provider ID are always the same string.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * Known providers of pool entries, each identified by a fixed provider ID.
 */
enum class EMSP2Provider : JsonEnumRepresentation {
    DCS,
    CPI,
    NavInfo,
    Posco,
    DaimlerAGTestingPurposes,
    GoingElectric,
    NCC,
    ;

    override val rawValues: Array<String>
        get() = arrayOf(providerId)

    /**
     * The ID is not always the upper-cased constant name: Posco gives PSC and GoingElectric gives
     * GE.
     */
    val providerId: String
        get() = when (this) {
            DCS -> "DCS"
            CPI -> "CPI"
            NavInfo -> "NAVINFO"
            Posco -> "PSC"
            DaimlerAGTestingPurposes -> "DAIMLER_AG_TESTING_PURPOSES"
            GoingElectric -> "GE"
            NCC -> "NCC"
        }
}
