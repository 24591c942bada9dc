/*
 * Lists the two orders in which charging stations can be sorted.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.filtering

enum class SortByTypes {
    SORT_BY_DISTANCE, SORT_BY_RATING
}
