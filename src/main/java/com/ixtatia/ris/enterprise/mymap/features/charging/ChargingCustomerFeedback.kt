/*
 * Serializable customer comments with rating and count; the count and both emptiness flags are set
 * by the creator, not computed from comments.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.rallerio.mmcharge.common.chargingStation.CustomerComment
import java.io.Serializable

data class ChargingCustomerFeedback(
    val comments: List<CustomerComment>,
    val isEmpty: Boolean,
    val isNotEmpty: Boolean,
    val numberOfComments: Int,
    val rating: Double,
) : Serializable
