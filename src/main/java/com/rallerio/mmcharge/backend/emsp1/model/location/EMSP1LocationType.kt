/*
 * Maps each location node type to exactly one lowercase raw string, returned by rawValues as a
 * one-element array.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * Defines the type of node associated with the location
 */
enum class EMSP1LocationType : JsonEnumRepresentation {

    EntryExit,

    Entry,

    Exit,

    Poi,

    Unmapped,

    Unknown;

    override val rawValues: Array<String>
        get() = arrayOf(when (this) {
            Unknown -> "unknown"
            Poi -> "poi"
            // EntryExit is written as one joined word, with no underscore.
            EntryExit -> "entryexit"
            Exit -> "exit"
            Entry -> "entry"
            Unmapped -> "unmapped"
        })
}
