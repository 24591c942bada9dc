/*
 * Locking projection keys: "inactive", two numbered scenarios and "scenariocustom", all lowercase
 * without separators.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object LockingProjectionTypeKeys {
    const val INACTIVE = "inactive"
    const val SCENARIO_1 = "scenario1"
    const val SCENARIO_2 = "scenario2"
    const val SCENARIO_CUSTOM = "scenariocustom"
}
