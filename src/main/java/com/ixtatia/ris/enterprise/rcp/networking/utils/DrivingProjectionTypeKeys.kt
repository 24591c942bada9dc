/*
 * Holds lowercase string keys for the three driving projection types.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object DrivingProjectionTypeKeys {
    const val SPOT_LIGHT = "spotlight"
    const val WARNINGS = "warnings"
    const val INDICATIONS = "indications"
}
