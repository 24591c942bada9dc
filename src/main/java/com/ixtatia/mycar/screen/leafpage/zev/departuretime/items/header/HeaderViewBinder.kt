/*
 * Binds a HeaderItem to its view by observing both live data fields for the given lifecycle owner.
 * The time string is written into a TextView, and the disabled flag recolors the title, the time
 * text and the logo. Each observer looks up its views inside the callback, so the lookups repeat
 * on every emission.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.header

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder

class HeaderViewBinder : DynamicRecyclerViewBinder<HeaderItem>() {

    override fun mapView(view: View, item: HeaderItem, owner: LifecycleOwner) {

        item.nextDepartureTime.observe(owner, Observer {
            val nextDepartureTime = view.findViewById<TextView>(R.id.zev_next_departure_time)
            nextDepartureTime.text = it
        })

        // A true value picks departure_time_disable_mode and false picks black, for the title, the
        // time text and the logo alike.
        item.isDepartureModeDisabled.observe(owner, Observer {
            val nextDepartureTimeTitle = view.findViewById<TextView>(R.id.zev_next_departure_time_title)
            nextDepartureTimeTitle.setTextColor(ContextCompat.getColor(view.context,
                if (it) R.color.departure_time_disable_mode else R.color.black))

            val nextDepartureTime = view.findViewById<TextView>(R.id.zev_next_departure_time)
            nextDepartureTime.setTextColor(ContextCompat.getColor(view.context,
                if (it) R.color.departure_time_disable_mode else R.color.black))

            val nextDepartureLogo = view.findViewById<ImageView>(R.id.zev_next_departure_logo)
            // The condition is written negated here but chooses the same color as above, and
            // SRC_IN tints the icon's opaque pixels with it.
            nextDepartureLogo.setColorFilter(ContextCompat.getColor(view.context,
                if (!it) R.color.black else R.color.departure_time_disable_mode),
                PorterDuff.Mode.SRC_IN)
        })
    }
}
