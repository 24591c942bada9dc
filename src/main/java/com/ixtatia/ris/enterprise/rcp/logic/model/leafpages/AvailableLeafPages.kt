package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * Representation of the [LeafPages][LeafPage] available to the app/user.
 *
 */
data class AvailableLeafPages(
    /** the [LeafPages][LeafPage] available to the user */
    val availableLeafPages: List<LeafPage>
)
