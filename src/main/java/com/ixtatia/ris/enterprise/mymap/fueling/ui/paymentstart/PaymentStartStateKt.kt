/*
 * Null-tolerant pump lookup: a null receiver, null details or null pumps all give an empty list.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump

fun FillingStationDetails?.getPumpList(): List<FillingStationPump> =
    this?.details?.pumps ?: emptyList()
