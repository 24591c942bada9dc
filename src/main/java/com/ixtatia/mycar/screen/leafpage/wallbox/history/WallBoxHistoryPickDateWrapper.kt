/*
 * Immutable pair of start and end date strings for the history range.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

data class WallBoxHistoryPickDateWrapper(
    val startDate: String,
    val endDate: String
)
