/*
 * Pairs a sort field, rating or distance, with a direction for POI queries.
 */
package com.rallerio.mmcharge.backend

data class PoiSortingOption(
    val key: Key,
    val order: Order
) {

    enum class Key {
        RATING,
        DISTANCE
    }

    enum class Order {
        ASCENDING,
        DESCENDING
    }

}
