package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * [LeafPages][LeafPage] that are organized by the [LeafPageGroup] to which they belong.
 *
 */
data class AvailableLeafPagesGroups(
    /** the [LeafPages][LeafPage] keyed by the [LeafPageGroup] to which they belong */
    val groups: Map<LeafPageGroup, List<LeafPage>>
)
