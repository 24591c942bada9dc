/*
 * Shows an action as a tappable button built from the shared slide_button layout. bind fills in
 * the label and left icon from an item's config, then re-applies the stored state. enableTouch
 * adds a click handler that passes the bound item to the registered callback. setState switches
 * between spinner, label and the button's enabled flag. The last state applied is kept, so a later
 * bind restores it instead of resetting to enabled. Register a callback and bind an item before
 * enabling touch, or clicks do nothing.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setTextResource

class SingleTapActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ActionBarButton {

    private var slideActionButtonCallback: ActionBarButton.ActionButtonCallback? = null
    private var currentActionButtonItem: ActionButtonItem? = null
    /**
     * Starts as ENABLED, and setState overwrites it. bind re-applies whatever value it holds.
     */
    private var state = State.ENABLED

    init {
        View.inflate(context, R.layout.slide_button, this)
    }

    override fun bind(actionButtonItem: ActionButtonItem) {
        this.currentActionButtonItem = actionButtonItem

        // set initial text
        findViewById<TextView>(R.id.slide_button_text)
            .setTextResource(actionButtonItem.actionButtonConfig.textResId)
        // A null left image becomes 0, which Android treats as no drawable, so a rebind also
        // clears an earlier icon.
        findViewById<TextView>(R.id.slide_button_text).setCompoundDrawablesWithIntrinsicBounds(
            actionButtonItem.actionButtonConfig.leftImgResId ?: 0, 0, 0, 0
        )

        setState(state)
    }

    /**
     * Clearing only changes the state to DISABLED. The bound item and the callback are kept.
     */
    override fun clearViews() = setState(State.DISABLED)

    override fun registerCallback(callback: ActionBarButton.ActionButtonCallback) {
        this.slideActionButtonCallback = callback
    }

    override fun enableTouch() {
        findViewById<MBPrimaryButton>(R.id.slider_primary_button).setOnClickListener {
            // A click before the first bind, or before a callback is registered, is dropped by
            // these null checks.
            currentActionButtonItem?.let {
                slideActionButtonCallback?.setAndNotifySelectedStateChange(it)
            }
        }
    }

    override fun disableTouch() {
        // Removing the listener stops selection without changing how the button looks.
        findViewById<MBPrimaryButton>(R.id.slider_primary_button).setOnClickListener(null)
    }

    override fun setState(state: State) {
        this.state = state
        when (state) {
            State.ENABLED -> {
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.GONE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.VISIBLE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = true
            }
            // Nothing in this class sets DRAGGING. If a caller sets it, the label is hidden and
            // the button stays enabled.
            State.DRAGGING -> {
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.GONE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.GONE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = true
            }
            // Loading shows the spinner in place of the label and disables the button, so it
            // cannot be tapped meanwhile.
            State.LOADING -> {
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.VISIBLE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.GONE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = false
            }
            // Blocking and disabled look the same here: the label stays visible and the button
            // cannot be tapped.
            State.BLOCKING, State.DISABLED -> {
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.GONE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.VISIBLE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = false
            }
        }
    }

}
