/*
 * Builds the recycler rows for charging detail. The header list is always empty. The footer list
 * starts with any items the caller supplies, then adds a description row and an operator contact
 * row when those values exist. The availability item is built directly from the point and context.
 */
package com.ixtatia.ris.enterprise.mymap

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.charging.items.ContactItem
import com.ixtatia.ris.enterprise.mymap.ui.charging.items.TwoLineListItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem

class ChargingDetailHelperImpl : ChargingDetailHelper {
    override fun getChargingHeaderDetailItems(chargingPoint: ChargingPoint, context: Context): List<MultipleRecyclerItem> {
        return mutableListOf<MultipleRecyclerItem>()
    }

    override fun getChargingFooterDetailItems(chargingPoint: ChargingPoint, context: Context, navigator: MapNavigator, shareClicked: () -> Unit, showMMEButton: Boolean, insertItems: (() -> Array<MultipleRecyclerItem>)?): List<MultipleRecyclerItem> {
        val list = mutableListOf<MultipleRecyclerItem>()
        // Caller items go first, in array order, so they come before description and contact; a
        // null supplier adds nothing.
        insertItems?.let { list.addAll(it()) }

        chargingPoint.description?.also {
            list.add(TwoLineListItem(context.getString(R.string.mystar_charging_station_destail_description_title), it))
        }

        // Both contact and its text must be non-null, otherwise no contact row is added.
        chargingPoint.contact?.text?.also {
            list.add(ContactItem(it, context.getString(R.string.mystar_charging_operator_contact_title)))
        }

        return list
    }

    override fun getChargingAvailabilityItem(chargingPoint: ChargingPoint, context: Context): ChargingAvailabilityItem {
        return ChargingAvailabilityItem(chargingPoint, context)
    }

    /**
     * Matches station, EVSE and start-session-button items; any other item type returns false.
     */
    override fun getInserIndexCriteria(item: MultipleRecyclerItem): Boolean {
        return item is StationItem || item is EvsesItem || item is StartChargingSessionButton
    }
}
