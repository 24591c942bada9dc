/*
 * Declares how charging-point detail rows are built as recycler items. Implementations supply
 * header and footer lists, a single availability item and a true/false test on an item. The footer
 * call also takes a navigator, a share callback, a flag and an optional supplier of extra items.
 */
package com.ixtatia.ris.enterprise.mymap

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityItem

interface ChargingDetailHelper {
    fun getChargingHeaderDetailItems(chargingPoint: ChargingPoint, context: Context): List<MultipleRecyclerItem>

    /**
     * The default values are declared here on the interface. Kotlin does not let overriding
     * functions redeclare them, so implementations use these defaults.
     */
    fun getChargingFooterDetailItems(chargingPoint: ChargingPoint,
                                     context: Context, navigator: MapNavigator, shareClicked: () -> Unit, showMMEButton: Boolean = true,
                                     insertItems: (() -> Array<MultipleRecyclerItem>)? = null): List<MultipleRecyclerItem>

    fun getChargingAvailabilityItem(chargingPoint: ChargingPoint, context: Context): ChargingAvailabilityItem

    fun getInserIndexCriteria(item: MultipleRecyclerItem): Boolean
}
