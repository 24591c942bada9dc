package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * [LeafPageSetting] representing settings that configure automatic synchronization with the vehicle.
 *
 */
data class AutomaticSynchronizationSetting(
    var active: Boolean?,
    override val lastModified: Calendar?
) : LeafPageSetting()
