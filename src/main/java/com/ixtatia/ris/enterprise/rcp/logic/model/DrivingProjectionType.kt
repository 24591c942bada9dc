/*
 * Driving projection kinds, each keyed by a lower-case string, SPOT_LIGHT by spotlight.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class DrivingProjectionType (override val key: String) : KeyAwareEnum {
    SPOT_LIGHT ("spotlight"),
    WARNINGS ("warnings"),
    INDICATIONS ("indications");

}
