/*
 * Maps each plugin dependency constant to one upper-snake-case string exposed through rawValues.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * Possible plugin dependencies.
 */
enum class EMSP2PluginDependency : JsonEnumRepresentation {
    NoDependency, // "NO_DEPENDENCY"
    BeforeStart, // "BEFORE_START"
    AfterStart, // "AFTER_START"
    ;

    /**
     * Exactly one raw string per constant, and the exhaustive when stops a new constant from
     * compiling without one.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                NoDependency -> "NO_DEPENDENCY"
                BeforeStart -> "BEFORE_START"
                AfterStart -> "AFTER_START"
            }
        )
}
