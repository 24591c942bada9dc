/*
 * A single fixed recycler entry that MoreAppointmentsViewBinder binds; its identifier and content
 * hash both come from the class's simple name, so all instances count as the same unchanged item.
 */
package com.ixtatia.mycar.screen.home.items.appointments.items.moreappointment

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem

class MoreAppointmentsItem : DynamicRecyclerItem() {

    override fun createViewBinder() = MoreAppointmentsViewBinder()

    override fun getIdentifier() = javaClass.simpleName.hashCode()

    override fun contentHash() = getIdentifier()

    override fun getLayoutRes() = R.layout.item_more_appointments
}
