/*
 * Supplies the rows of the date format radio list. Each row first gets the base RadioAdapter
 * binding, then its radio button label becomes a localized string chosen by that row's
 * DateFormatType. The list, the starting selected index and the selection callback go straight to
 * RadioAdapter.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import android.content.Context
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType

class DateFormatOptionAdapter(
    val list: List<DateFormatType>,
    selectedPos: Int,
    selectedCallback: (DateFormatType) -> Unit
) : RadioAdapter<DateFormatType>(list, selectedPos, selectedCallback) {

    /**
     * The base binding runs first, and then the label is written onto the rb_option button in the
     * same row view.
     */
    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val radioButton = holder.view.findViewById<MBRadioButton>(R.id.rb_option)
        val context = holder.view.context
        val option = list[holder.adapterPosition]
        radioButton.text = mapOptionToText(context, option)
    }

    /**
     * This has no else branch, so a new DateFormatType constant needs its own label branch here
     * before this compiles.
     */
    private fun mapOptionToText(context: Context, option: DateFormatType): String =
        when (option) {
            DateFormatType.DD_MM_YYYY_DOT -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_DD_MM_YYYY_dot_label)
            DateFormatType.DD_MM_YYYY_SLASH -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_DD_MM_YYYY_slash_label)
            DateFormatType.MM_DD_YYYY_SLASH -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_MM_DD_YYYY_slash_label)
            DateFormatType.YYYY_MM_DD_SLASH -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_YYYY_MM_DD_slash_label)
            DateFormatType.YYYY_MM_DD_DASH -> context.getString(R.string.mystar_leafpage_time_and_date_date_option_YYYY_MM_DD_dash_label)
        }
}
