/*
 * Binds the add-profile button in the item's layout so that each click forwards to the item's
 * onClick.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.addweeklyprofilebutton

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

class AddWeeklyProfileViewBinder : DynamicRecyclerViewBinder<AddWeeklyProfileItem>() {

    override fun mapView(view: View, item: AddWeeklyProfileItem, owner: LifecycleOwner) {
        // The button is looked up on every mapView call, and the listener is registered through
        // the owner-aware helper rather than a plain setOnClickListener.
        view.findViewById<MBSecondaryButton>(R.id.add_profile_button)
                .setOnClickListenerWithLifecycleOwner(owner) {
                    item.onClick()
                }
    }
}
