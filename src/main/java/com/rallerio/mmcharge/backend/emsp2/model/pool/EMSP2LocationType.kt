/*
 * Classifies a location as entry, exit, both, point of interest or unknown, and gives each one
 * wire string.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

public enum class EMSP2LocationType : JsonEnumRepresentation {
    EntryExit,
    Entry,
    Exit,
    Poi,
    Unknown;

    /**
     * Builds a new one-element array on each read.
     */
    override val rawValues: Array<String> get() = arrayOf(
        when (this) {
            EntryExit -> "ENTRY_EXIT"
            Entry -> "ENTRY"
            Exit -> "EXIT"
            Poi -> "POI"
            Unknown -> "UNKNOWN"
        }
    )
}
