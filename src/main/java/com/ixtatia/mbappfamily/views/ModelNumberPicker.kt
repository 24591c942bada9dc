/*
 * A NumberPicker whose wheel positions are indexes into a list of Pickable items. setItems sets
 * the range to 0 through size − 1 and shows each item's displayValue. A change of value is mapped
 * back to its item and sent to the listener.
 */
package com.ixtatia.mbappfamily.views

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel to pick one of several items by their display values.
 */
class ModelNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    interface Pickable {
        val displayValue: String
    }

    interface OnChangeListener {
        fun onChange(pickable: Pickable)
    }

    private var items: List<Pickable> = emptyList()
    private var listener: OnChangeListener? = null

    init {
        // Blocking descendant focus keeps the picker's internal text field from taking focus, so
        // values are changed only through the wheel.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // The wheel stops at the first and last item instead of wrapping around.
        wrapSelectorWheel = false
        // newValue is the item index, and getOrNull ignores a value that has no item.
        setOnValueChangedListener { _, _, newValue -> items.getOrNull(newValue)?.let { listener?.onChange(it) } }
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        this.listener = listener
    }

    fun setItems(items: List<Pickable>) {
        this.items = items
        // The old labels are cleared before the range changes, so an old array of a different
        // length never has to fit the new range.
        displayedValues = null
        minValue = 0
        // An empty list still gives the valid range 0..0, and no labels are set for it.
        maxValue = (items.size - 1).coerceAtLeast(0)
        if (items.isNotEmpty()) displayedValues = items.map { it.displayValue }.toTypedArray()
    }

    /** Shows the item with this display value, without telling the listener. */
    fun setInitialSelection(displayValue: String?) {
        val index = items.indexOfFirst { it.displayValue == displayValue }
        // If no item has this display value, the current position is kept.
        if (index >= 0) value = index
    }

}
