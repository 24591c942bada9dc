/*
 * A recycler item with no data of its own; its identity and content hash both come from its class
 * name, and it supplies the layout and the binder that wires that layout.
 */
package com.ixtatia.mycar.screen.home.items.appointments.items.noappointment

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem

class NoAppointmentsItem : DynamicRecyclerItem() {
    override fun createViewBinder(): NoAppointmentsViewBinder {
        return NoAppointmentsViewBinder()
    }

    override fun getIdentifier(): Int {
        return javaClass.simpleName.hashCode()
    }

    /**
     * Every instance returns the same value here, so the content hash can never differ between two
     * of these items.
     */
    override fun contentHash(): Int {
        return getIdentifier()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_no_appointments
    }
}
