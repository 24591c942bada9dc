/*
 * Wires the no-appointment row: a tap on its add_appointment text view calls a Context extension
 * to add a calendar appointment, with the listener registered against the given lifecycle owner.
 */
package com.ixtatia.mycar.screen.home.items.appointments.items.noappointment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.addCalendarAppointment

class NoAppointmentsViewBinder : DynamicRecyclerViewBinder<NoAppointmentsItem>() {
    override fun mapView(view: View, item: NoAppointmentsItem, owner: LifecycleOwner) {
        // The view is not null-checked, so the bound layout must contain add_appointment or this
        // call throws.
        view.findViewById<TextView>(R.id.add_appointment).setOnClickListenerWithLifecycleOwner(owner) {
            view.context.addCalendarAppointment()
        }
    }
}
