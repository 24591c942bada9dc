/*
 * Each state maps to one lower-case raw string formed from its name, so OutOfOrder becomes
 * "outoforder" with no separator.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * EMSP1AvailabilityState
 *
 *
 * Enum representing the charge point events & states
 *
 */
enum class EMSP1AvailabilityState : JsonEnumRepresentation {
    Available,
    Blocked,
    Charging,
    Offline,
    OutOfOrder,
    Planned,
    Removed,
    Reserved,
    Static,
    Unknown,
    Unmapped;

    /**
     * The when lists every constant with no else, so adding a state without a string here fails to
     * compile; Unknown and Unmapped keep distinct strings.
     */
    override val rawValues
        get() = arrayOf(
            when (this) {
                Available -> "available"
                Blocked -> "blocked"
                Charging -> "charging"
                Offline -> "offline"
                OutOfOrder -> "outoforder"
                Planned -> "planned"
                Removed -> "removed"
                Reserved -> "reserved"
                Static -> "static"
                Unknown -> "unknown"
                Unmapped -> "unmapped"
            }
        )
}
