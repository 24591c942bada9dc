/*
 * A vertical row that shows a title and value and, when it has sub-items, expands or collapses a
 * list of AdditionalControlView rows on tap. setUp fills the texts, rebuilds the list through bind
 * and dims the value and arrow when there are no items. The expanded flag is shared by bind and
 * toggle, and bind resets it so the arrow's angle matches the collapsed list after each rebind.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import kotlinx.android.synthetic.main.view_expandable_addition_control.view.*

class ExpandableAdditionControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Whether the item list is open; each change rotates btn_expand by 180 degrees, so the arrow
    // only points the right way while this flag stays in step.
    private var expanded: Boolean = false

    init {
        inflate(context, R.layout.view_expandable_addition_control, this)
        orientation = LinearLayout.VERTICAL
        setPadding(0, 0, 0, 0)
        expand_items.visibility = View.GONE
        setOnClickListener {
            // With no items bound, taps are ignored, so an empty row never opens.
            if (expand_items.childCount > 0) {
                toggle()
            }
        }
    }

    fun setUp(expandableControlConfig: ExpandableControlConfig) {
        txt_title.text = expandableControlConfig.title
        txt_value.text = expandableControlConfig.value
        bind(expandableControlConfig.expandControlItems)
        // Full opacity marks a row that can open; 0.15 dims the value and arrow otherwise.
        if (expandableControlConfig.expandControlItems.isNotEmpty()) {
            setOpacity(EXPANDABLE_OPACITY)
        } else {
            setOpacity(NOT_EXPANDABLE_OPACITY)
        }
    }

    private fun bind(additionalControlConfig: List<AdditionalControlConfig>) {
        expand_items.visibility = View.GONE
        // An open row is closed first and its arrow turned back another 180 degrees, so the new
        // items always start collapsed.
        if (expanded) {
            expanded = false
            btn_expand.animate().rotationBy(ROTATION).setDuration(ROTATION_DURATION).start()
        }
        expand_items.removeAllViews()
        for (config in additionalControlConfig) {
            AdditionalControlView(context).let {
                expand_items.addView(it)
                it.setup(config)
            }
        }
    }

    private fun toggle() {
        // Two toggles rotate the arrow a full 360 degrees, back to its starting angle.
        expanded = !expanded
        btn_expand.animate().rotationBy(ROTATION).setDuration(ROTATION_DURATION).start()
        if (expanded) {
            AnimationUtils.expandView(expand_items)
        } else {
            AnimationUtils.collapseView(expand_items)
        }
    }

    private fun setOpacity(opacity: Float) {
        txt_value.alpha = opacity
        btn_expand.alpha = opacity
    }

    companion object {
        const val EXPANDABLE_OPACITY = 1.0f
        const val NOT_EXPANDABLE_OPACITY = 0.15f
        const val ROTATION_DURATION = 100L
        const val ROTATION = 180f
    }
}
