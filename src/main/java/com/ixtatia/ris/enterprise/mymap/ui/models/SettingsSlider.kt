/*
 * A slider row that turns a stored step index into a display value and writes the index back on
 * request. The index is read from SettingsPreferences when the row is built. onSliderRelease
 * changes it in memory and refreshes the label, and nothing is stored until saveToPreference runs.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import androidx.databinding.ObservableField
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsIntKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RangeAssistSettingsViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.models.PreferenceSaveItem
import org.koin.core.KoinComponent
import org.koin.core.inject

class SettingsSlider(
    val title: Int,
    val maxValue: Int,
    private val key: SettingsIntKey,
    private val viewMapper: RangeAssistSettingsViewMapper,
    private val isStartSoc: Boolean = false
) : MultipleRecyclerItem(), PreferenceSaveItem, KoinComponent {
    private val settingsPreferences: SettingsPreferences by inject()
    private val sliderMinimumValue: Int
        get()  = if (isStartSoc) 20 else 10
    val isfourDivision = (maxValue == 3)

    val minDisplayValue = viewMapper.getSliderValues(sliderMinimumValue.toString())
    /**
     * Top label input: with maxValue 3 and base 10, this is 10 + 3*5 = 25.
     */
    val maxDisplayValue =
        viewMapper.getSliderValues((sliderMinimumValue + maxValue * SLIDER_MULTIPLIER_VALUE).toString())
    var sliderValue = settingsPreferences.loadInt(key, 0)
    var sliderDisplayValue = ObservableField(
        viewMapper.getSliderValues(
            (sliderValue * SLIDER_MULTIPLIER_VALUE + sliderMinimumValue).toString()
        )
    )
    var sliderState = ObservableField(true)

    /**
     * Updates only memory and the observable label; the new index is lost unless saveToPreference
     * is called afterwards.
     */
    val onSliderRelease = { value: Int ->
        sliderValue = value
        sliderDisplayValue.set(viewMapper.getSliderValues(((value * SLIDER_MULTIPLIER_VALUE) + sliderMinimumValue).toString()))
    }

    override fun getLayoutRes() = R.layout.settings_slider

    override fun getModelId() = BR.item

    override fun saveToPreference() {
        settingsPreferences.saveInt(key, sliderValue)
    }

    companion object {
        private const val SLIDER_MULTIPLIER_VALUE = 5
    }

}
