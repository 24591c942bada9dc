/*
 * A radio-button list of vehicle profiles. The base adapter handles selection and the callback,
 * and this subclass labels each row with its profile name and draws dividers between rows.
 */
package com.ixtatia.mycar.screen.leafpage.paw.profilelist

import android.view.View

import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation

class ProfileSelectionListAdapter(
    val list: List<VehicleProfileInformation>,
    pos: Int = -1,
    callback: (item: VehicleProfileInformation) -> Unit
) : RadioAdapter<VehicleProfileInformation>(list, pos, callback) {
    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only the first row hides its divider, so with three profiles rows 1 and 2 each show one,
        // separating the entries.
        holder.itemView.findViewById<View>(R.id.divider).visibility =
            if (holder.adapterPosition != 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<MBRadioButton>(R.id.rb_option).text =
            list[holder.adapterPosition].profileName
    }
}
