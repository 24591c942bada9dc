/*
 * Radio button row item whose title, dividers, selection, disabled flag and extra text are live
 * data for its view binder. Selecting the row runs an optional callback.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.radiobutton

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.ItemChangeListener
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class RadioButtonItem(
    buttonTitle: Int,
    hasDivider: Boolean = false,
    hasBottomDivider: Boolean = false,
    private val onSelected: (() -> Unit)? = null
) : DynamicRecyclerItem(), ItemChangeListener {

    val buttonTitle = NonNullableLiveData(buttonTitle)
    val isDividerVisible = NonNullableLiveData(hasDivider)
    val isBottomDividerVisible = NonNullableLiveData(hasBottomDivider)
    val isSelected = NonNullableLiveData(false)
    val isDisabled = NonNullableLiveData(false)
    val extraText = NonNullableLiveData("")

    /**
     * Runs the callback first and then marks this row selected. Nothing in this class sets
     * isSelected back to false.
     */
    fun onSelectEvent() {
        onSelected?.invoke()
        isSelected.value = true
    }

    override fun getLayoutRes(): Int = R.layout.item_departure_time_radio_button

    override fun createViewBinder(): RadioButtonViewBinder = RadioButtonViewBinder()

    /**
     * Re-runs the callback without touching isSelected, so the selection flag keeps its value.
     */
    override fun notifyItemChange() {
        onSelected?.invoke()
    }

    /**
     * Only isSelected feeds the hash, so changes to the title, dividers, disabled flag or extra
     * text leave it unchanged.
     */
    override fun innerStateHash(): Int = initHash().addHash(isSelected.value)
}
