/*
 * Lists the states a charging session can report and gives each entry the lowercase text it
 * exposes through JsonEnumRepresentation.
 */
package com.rallerio.mmcharge.backend.emsp1.model.chargingSession

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

@Suppress("EnumEntryName", "ktlint:standard:enum-entry-name-case")
enum class EMSP1ChargingSessionStatus : JsonEnumRepresentation {
    Initiated,
    Ready,
    Active,
    ChargingComplete,
    Inactive,
    SessionComplete;

    /**
     * Builds a new one-element array on each read. Multi-word states use a space, so
     * ChargingComplete becomes "charging complete".
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Initiated -> "initiated"
                Ready -> "ready"
                Active -> "active"
                ChargingComplete -> "charging complete"
                Inactive -> "inactive"
                SessionComplete -> "session complete"
            }
        )
}
