/*
 * Sets the label of each radio row in a list of display style types to its localized string. The
 * base RadioAdapter does the binding and the selection handling. This subclass only overrides
 * binding so it can write the text after the base class has bound the row. A private Context
 * extension maps each enum value to its string resource.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import android.content.Context

import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType

class VehicleDisplayOptionAdapter(val list: List<DisplayStyleSettingType>,
                                  selectedPos: Int,
                                  selectedCallback: (DisplayStyleSettingType) -> Unit
) : RadioAdapter<DisplayStyleSettingType>(list, selectedPos, selectedCallback) {

    override fun onBindViewHolder(holder: RadioAdapter<DisplayStyleSettingType>.RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val radioButton = holder.view.findViewById<MBRadioButton>(R.id.rb_option)
        val context = holder.view.context
        // The label is looked up from the item at the holder's adapter position, using the view's
        // own context for string lookup.
        val optionText = context.mapOptionText(list[holder.adapterPosition])
        radioButton.text = optionText
    }

    private fun Context.mapOptionText(option: DisplayStyleSettingType): String {
        // This is a when expression over the enum, so it must be exhaustive. A new
        // DisplayStyleSettingType constant will not compile until it gets a label here.
        return when (option) {
            DisplayStyleSettingType.CLASSIC -> { getString(R.string.mystar_leafpage_styles_and_display_option_classic_label) }
            DisplayStyleSettingType.SPORT -> { getString(R.string.mystar_leafpage_styles_and_display_option_sport_label) }
            DisplayStyleSettingType.PROGRESSIVE -> { getString(R.string.mystar_leafpage_styles_and_display_option_progressive_label) }
            DisplayStyleSettingType.SUPER_SPORT -> { getString(R.string.mystar_leafpage_styles_and_display_option_super_sport_label) }
            DisplayStyleSettingType.RESPONSIBLE -> { getString(R.string.mystar_leafpage_styles_and_display_option_responsible_label) }
        }
    }
}
