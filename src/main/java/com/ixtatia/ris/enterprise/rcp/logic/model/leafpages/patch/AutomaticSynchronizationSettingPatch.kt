/*
 * Wraps one non-null flag, so it always carries an explicit value.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

data class AutomaticSynchronizationSettingPatch constructor(
    val active: Boolean
)
