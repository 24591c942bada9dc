/*
 * A vertical LinearLayout that inflates its own layout into itself. Each setter finds its child
 * view by id on every call and changes only that view.
 */
package com.ixtatia.mbreachmekit.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ixtatia.mbreachmekit.R

/**
 * The empty or error state of a list: an icon, a title and a message.
 */
class ErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        // The layout is attached to this view, so its children sit directly under the
        // LinearLayout.
        inflate(context, R.layout.view_inbox_error_state, this)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_error_state_title).text = title
    }

    fun setMessage(message: String) {
        findViewById<TextView>(R.id.tv_error_state_message).text = message
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        findViewById<ImageView>(R.id.iv_error_state_icon).apply {
            setImageResource(iconRes)
            // Setting an icon also makes it visible; no setter hides it again.
            visibility = View.VISIBLE
        }
    }
}
