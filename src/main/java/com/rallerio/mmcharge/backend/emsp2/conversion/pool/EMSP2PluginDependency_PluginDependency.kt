/*
 * Converts a wrapped plugin-dependency value into the common PluginDependency enum, matching cases
 * by name. An absent, unmapped or unparseable source value returns null instead of a default.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PluginDependency
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.PluginDependency

internal fun GenericEnum<EMSP2PluginDependency>.asPluginDependency(): PluginDependency? {
    // The outer and inner when branches are exhaustive, so any new case must be handled here.
    return when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP2PluginDependency.NoDependency -> PluginDependency.NoDependency
            EMSP2PluginDependency.BeforeStart -> PluginDependency.BeforeStart
            EMSP2PluginDependency.AfterStart -> PluginDependency.AfterStart
        }
        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }
}
