package com.rallerio.mmcharge.backend

/**
 * Helps to filter search results against one or more operators.
 *
 * @param operators The operators to be accepted in the search.
 */
data class OperatorPoiFilterOption(val operators: Set<String>) : PoiFilterOption
