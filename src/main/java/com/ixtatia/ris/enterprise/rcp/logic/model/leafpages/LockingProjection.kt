/*
 * Lists the locking projection choices: two numbered scenarios and one custom scenario.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

enum class LockingProjection {
    SCENARIO_1,
    SCENARIO_2,
    SCENARIO_CUSTOM,
}
