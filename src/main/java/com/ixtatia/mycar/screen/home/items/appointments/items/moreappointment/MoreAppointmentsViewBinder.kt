/*
 * Binds the more-appointments entry: the binder sets the view's width to half the screen and makes
 * a tap call openCalendar on the view's context, with the click listener tied to the given
 * lifecycle owner.
 */
package com.ixtatia.mycar.screen.home.items.appointments.items.moreappointment

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.openCalendar

class MoreAppointmentsViewBinder :
    DynamicRecyclerViewBinder<MoreAppointmentsItem>() {

    override fun mapView(view: View, item: MoreAppointmentsItem, owner: LifecycleOwner) {
        val displayWidth: Int = view.resources.displayMetrics.widthPixels

        // Replaces the inflated layout params outright; on a screen 1080 pixels wide, the item is
        // 540 pixels wide and as tall as its parent.
        view.layoutParams = ViewGroup.LayoutParams(displayWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setOnClickListenerWithLifecycleOwner(owner) {
            view.context.openCalendar()
        }
    }
}
