/*
 * Makes a column of expandable radio buttons behave as a single-choice group. Each child added
 * through addView gets this group as its check listener. When a child reports that it was checked,
 * the group unchecks every other checked child and then forwards the new id.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A vertical group of [MBExpandableRadioButton]s of which one at most is checked: checking one
 * collapses the others and tells the listener its id.
 */
class MBExpandableRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MBExpandableRadioButton.OnRadioCheckChangedListener {

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Attaching the listener here covers children added from XML as well as from code. Children
     * that are not MBExpandableRadioButton are added without one.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        (child as? MBExpandableRadioButton)?.setOnRadioCheckChangedListener(this)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * Uncheck events are ignored, including the ones this loop causes itself, so the listener only
     * ever hears of a newly checked id.
     */
    override fun onCheckChangedListener(expandableOptionRadio: MBExpandableRadioButton?, id: Int, isChecked: Boolean) {
        if (!isChecked) return
        for (i in 0 until childCount) {
            val button = getChildAt(i) as? MBExpandableRadioButton ?: continue
            // The comparison is by identity. The button that sent the event stays checked, and
            // buttons that are already off are not touched.
            if (button !== expandableOptionRadio && button.isChecked()) button.setChecked(false)
        }
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: MBExpandableRadioGroup, checkedId: Int)
    }
}
