/*
 * Euro bounds for the slider mapping and the Max label.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

internal const val MIN_AMOUNT = 20
internal const val MAX_AMOUNT = 150
