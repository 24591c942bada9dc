/*
 * Inflates its own layout into itself and then keeps one start button in step with two flags.
 * setHasBackButton and setHasCloseButton each store their flag and call updateStartButton, which
 * picks the button's icon, spoken label and visibility from both flags together. Clicks on that
 * button go to whichever listener setButtonListener stored last, and nothing happens while it is
 * null. setToolbarTitle writes to the inflated title view, not through Toolbar's own setTitle.
 */
package com.ixtatia.mbuikit.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixtatia.mbuikit.R

/**
 * The app's toolbar: a title and, at the start, a back or a close button whose clicks go to the
 * [OnButtonClickedListener].
 */
class MBToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    interface OnButtonClickedListener {
        fun onButtonClicked()
    }

    private var buttonListener: OnButtonClickedListener? = null
    private var hasBackButton = false
    private var hasCloseButton = false

    private val startButton: ImageButton
    private val titleView: TextView

    /**
     * The layout must be attached to this toolbar before the lookups, since findViewById searches
     * only this view's children. updateStartButton then runs with both flags false, so the button
     * starts hidden.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_mb_toolbar, this, true)
        startButton = findViewById(R.id.mb_toolbar_start_button)
        titleView = findViewById(R.id.mb_toolbar_title)
        // The lambda reads buttonListener at click time, so a listener set after construction
        // still gets the clicks.
        startButton.setOnClickListener { buttonListener?.onButtonClicked() }
        updateStartButton()
    }

    /**
     * A null title leaves the title view empty.
     */
    fun setToolbarTitle(title: String?) {
        titleView.text = title
    }

    fun setHasBackButton(hasBackButton: Boolean) {
        this.hasBackButton = hasBackButton
        updateStartButton()
    }

    fun setHasCloseButton(hasCloseButton: Boolean) {
        this.hasCloseButton = hasCloseButton
        updateStartButton()
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops clicks from reaching
     * anyone.
     */
    fun setButtonListener(listener: OnButtonClickedListener?) {
        buttonListener = listener
    }

    /**
     * The close button wins when both are set.
     */
    private fun updateStartButton() {
        // Both flags are kept on their own. With back and close both true the close icon shows,
        // and setting close back to false brings the back icon back without calling
        // setHasBackButton again.
        when {
            hasCloseButton -> {
                startButton.setImageResource(R.drawable.ic_mb_toolbar_close)
                startButton.contentDescription = context.getString(R.string.mb_toolbar_close)
                startButton.visibility = View.VISIBLE
            }
            hasBackButton -> {
                startButton.setImageResource(R.drawable.ic_mb_toolbar_back)
                startButton.contentDescription = context.getString(R.string.mb_toolbar_back)
                startButton.visibility = View.VISIBLE
            }
            else -> startButton.visibility = View.GONE
        }
    }
}
