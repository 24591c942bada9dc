/*
 * Binds each time format option to a radio button and gives it a localized label chosen by enum
 * value. The base radio adapter receives the same list, start position and callback, and keeps the
 * selection state and the tap callback.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import android.content.Context
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType

class TimeFormatOptionAdapter(
    val list: List<TimeFormatType>,
    selectedPos: Int,
    selectedCallback: (TimeFormatType) -> Unit
) : RadioAdapter<TimeFormatType>(list, selectedPos, selectedCallback) {

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val radioButton = holder.view.findViewById<MBRadioButton>(R.id.rb_option)
        val context = holder.view.context
        radioButton.text = mapOptionToText(context, list[holder.adapterPosition])
    }

    /**
     * The when has no else branch, so it must cover every enum value; a new value will not compile
     * until it gets a label here.
     */
    private fun mapOptionToText(context: Context, option: TimeFormatType): String = when (option) {
        TimeFormatType.FORMAT_12 -> context.getString(R.string.mystar_leafpage_time_and_date_time_option_am_pm_label)
        TimeFormatType.FORMAT_24 -> context.getString(R.string.mystar_leafpage_time_and_date_time_option_24_hours_label)
    }
}
