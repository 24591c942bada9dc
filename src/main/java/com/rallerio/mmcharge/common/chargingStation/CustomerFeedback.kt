/*
 * Holds feedback counts, a rating and comments; emptiness checks only numberOfComments, never the
 * list.
 */
package com.rallerio.mmcharge.common.chargingStation

data class CustomerFeedback(
    val numberOfComments: Int = 0,
    val rating: Double = 0.0,
    val comments: List<CustomerComment> = listOf()
) {
    fun isEmpty() = numberOfComments == 0
    fun isNotEmpty() = !isEmpty()
}
