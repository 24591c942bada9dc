/*
 * Lists the easy entry/exit options as radio rows built on RadioAdapter, which receives the list,
 * the starting selection and the selection callback. This subclass only adds, on each bind, a
 * divider above every row except the first and a localized label for the row's option.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.easyentryexit

import android.content.Context
import android.view.View
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType

class EasyEntryExitOptionsAdapter(
    val list: List<EasyEntryExitType>,
    selectedPos: Int,
    selectedCallback: (EasyEntryExitType) -> Unit
) : RadioAdapter<EasyEntryExitType>(list, selectedPos, selectedCallback) {

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.view.findViewById<View>(R.id.divider).apply {
            // The divider is hidden on the first row only, so four options show three dividers.
            visibility = if (holder.adapterPosition != 0) View.VISIBLE else View.GONE
        }
        holder.view.findViewById<MBRadioButton>(R.id.rb_option).apply {
            text = mapTypeToText(holder.view.context, list[holder.adapterPosition])
        }
    }

    /**
     * The when has no else branch, so a new EasyEntryExitType value needs a label here before this
     * compiles.
     */
    private fun mapTypeToText(context: Context, type: EasyEntryExitType) = when (type) {
        EasyEntryExitType.OFF -> context.getString(R.string.mystar_leafpage_easy_entry_exit_option_none_label)
        EasyEntryExitType.SEAT -> context.getString(R.string.mystar_leafpage_easy_entry_exit_option_seat_label)
        EasyEntryExitType.STEERING_WHEEL -> context.getString(R.string.mystar_leafpage_easy_entry_exit_option_steering_wheel_label)
        EasyEntryExitType.STEERING_AND_SEAT -> context.getString(R.string.mystar_leafpage_easy_entry_exit_option_steering_wheel_and_seat_label)
    }
}
