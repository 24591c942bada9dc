/*
 * Renders a sorting option as EMSP2 "KEY:ORDER", so DISTANCE ascending gives "DISTANCE:ASC".
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.generic

import com.rallerio.mmcharge.backend.PoiSortingOption

val PoiSortingOption.asEMSP2SortingOptionString: String
    get() = "${getEMSP2String(key)}:${getEMSP2String(order)}"

/**
 * RATING is sent as STAR_RATING, the same name the filter conversion uses.
 */
private fun getEMSP2String(key: PoiSortingOption.Key): String {
    return when (key) {
        PoiSortingOption.Key.DISTANCE -> "DISTANCE"
        PoiSortingOption.Key.RATING -> "STAR_RATING"
    }
}

private fun getEMSP2String(order: PoiSortingOption.Order): String {
    return when (order) {
        PoiSortingOption.Order.ASCENDING -> "ASC"
        PoiSortingOption.Order.DESCENDING -> "DESC"
    }
}
