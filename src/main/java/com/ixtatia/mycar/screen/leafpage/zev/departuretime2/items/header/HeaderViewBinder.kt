/*
 * Binds a HeaderItem to its row view by observing the item's two live values with the given
 * lifecycle owner. The text and colours therefore follow later update calls for as long as that
 * owner is active.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setColor
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.ris.enterprise.shared.ui.setImageColorFilter

class HeaderViewBinder : DynamicRecyclerViewBinder<HeaderItem>() {

    override fun mapView(view: View, item: HeaderItem, owner: LifecycleOwner) {
        item.apply {
            // The view is looked up again on every emission rather than cached.
            nextDepartureTime.observe(owner) {
                view.findViewById<TextView>(R.id.zev_next_departure_time).text = it
            }

            // Disabled gives the title, time and logo the departure_time_disable_mode colour,
            // enabled gives black; the logo line negates the flag and swaps its branches, which
            // yields the same mapping.
            isDepartureModeDisabled.observe(owner) {
                view.findViewById<TextView>(R.id.zev_next_departure_time_title).setColor(if (it) R.color.departure_time_disable_mode else R.color.black)
                view.findViewById<TextView>(R.id.zev_next_departure_time).setColor(if (it) R.color.departure_time_disable_mode else R.color.black)
                view.findViewById<ImageView>(R.id.zev_next_departure_logo).setImageColorFilter(if (!it) R.color.black else R.color.departure_time_disable_mode)
            }
        }
    }
}
