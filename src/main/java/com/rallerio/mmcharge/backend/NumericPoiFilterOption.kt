package com.rallerio.mmcharge.backend

/**
 * Helps to filter search results against integers.
 */
data class NumericPoiFilterOption(
    val key: Key,
    val operation: Operation,
    val value: Int
) : PoiFilterOption {

    /** The point of interest property that is to be checked. */
    enum class Key {
        /**
         * For example, RATING with GREATER_AND_EQUAL and value 4 keeps points of interest rated 4
         * or higher.
         */
        CONNECTOR_POWER_LEVEL,
        RATING
    }

    /** The operation involved in the filtering. */
    enum class Operation {
        EQUAL,
        GREATER,
        GREATER_AND_EQUAL,
        LESS,
        LESS_AND_EQUAL
    }
}
