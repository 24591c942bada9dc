/*
 * Locking projection choices keyed in lower case, from inactive through two numbered scenarios to
 * scenariocustom.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class LockingProjectionType (override val key: String) : KeyAwareEnum {
    INACTIVE ("inactive"),
    SCENARIO_1 ("scenario1"),
    SCENARIO_2 ("scenario2"),
    SCENARIO_CUSTOM ("scenariocustom");

}
