/*
 * A summary row laid out as the title and an optional value stacked on the left, with a
 * one-character state indicator on the right. setItemData copies an item's text, state and action.
 * The indicator is recomputed whenever the data, expandability or expanded flag changes. A click
 * runs the item's action only while the row is enabled, and a disabled row is dimmed.
 */
package com.ixtatia.mbappfamily.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState

/**
 * A row of the onboarding summary: the step's title, its value and its state (a check mark when
 * done). An expandable row shows an arrow that turns when it is expanded.
 */
class MBDetailedLinkoutListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val value = TextView(context)
    private val state = TextView(context)

    /**
     * Assigning this redraws the indicator at once.
     */
    var expanded: Boolean = false
        set(value) {
            field = value
            updateIndicator()
        }

    private var expandable = false
    private var itemState = SummaryItemState.DEFAULT
    private var action: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        isClickable = true
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(value)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(state)
        // A disabled row or a row without an action does nothing on click.
        setOnClickListener { if (isEnabled) action?.invoke() }
    }

    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
        updateIndicator()
    }

    fun setItemData(item: SummaryItem?) {
        title.text = item?.title
        value.text = item?.value
        // A null or empty value hides its line, so the title stands alone.
        value.visibility = if (item?.value.isNullOrEmpty()) GONE else VISIBLE
        // A null item falls back to DEFAULT and removes the action.
        itemState = item?.state ?: SummaryItemState.DEFAULT
        action = item?.action
        updateIndicator()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled row is drawn at 40% opacity.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private fun updateIndicator() {
        // Expandability takes precedence over state, so a completed expandable row shows an arrow
        // and not the check mark.
        state.text = when {
            expandable -> if (expanded) "▲" else "▼"
            itemState == SummaryItemState.COMPLETED -> "✓"
            itemState == SummaryItemState.PARTIAL -> "…"
            else -> "›"
        }
        // The colour depends only on the state, so the arrow of a completed expandable row still
        // takes the accent colour.
        state.setTextColor(
            ContextCompat.getColor(context, if (itemState == SummaryItemState.COMPLETED) R.color.mb_accent_primary else R.color.mb_grey2)
        )
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
