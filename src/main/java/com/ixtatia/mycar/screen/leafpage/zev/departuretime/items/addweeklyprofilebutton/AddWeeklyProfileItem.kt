/*
 * Recycler item for the add-weekly-profile button that stores a click callback and supplies its
 * layout and view binder.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.addweeklyprofilebutton

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem

class AddWeeklyProfileItem(private val onClick: () -> Unit) : DynamicRecyclerItem() {
    /**
     * Called from the binder's click listener and runs the constructor callback.
     */
    fun onClick() = onClick.invoke()

    override fun getLayoutRes(): Int = R.layout.item_departure_time_add_weekly_profile

    override fun createViewBinder(): AddWeeklyProfileViewBinder = AddWeeklyProfileViewBinder()
}
