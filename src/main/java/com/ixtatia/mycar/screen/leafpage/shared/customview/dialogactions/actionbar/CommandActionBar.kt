/*
 * Builds a row of choices with one action button, which the user either drags to a choice or taps,
 * from an ActionBarConfig. bind() resets the views, stores the button type and configs, and works
 * out the button width. It then creates the entries and the button, and after layout restores any
 * earlier selection. The button calls back through ActionButtonCallback: findTarget turns a drag
 * position into the nearest item, setAndNotifySelectedStateChange reports a choice to
 * SlideCallback, and handleSliderClickWiggleEffect nudges the button. setState dims the bar or
 * button and switches touch and entry clicks, and tapping an entry only wiggles the button.
 * currentActionBarConfig is kept across rebinds, because clearViews does not reset it.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import kotlin.math.sqrt

class CommandActionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ActionBarButton.ActionButtonCallback {
    /**
     * The translations are in dp and are multiplied by display density before use, so 25 at
     * density 3 moves the button 75 px.
     */
    companion object {
        const val ALPHA_DISABLED = 0.7F
        const val ALPHA_ENABLED = 1F
        const val ANIMATION_WIGGLE_DURATION_IN_MS = 150L
        const val LEFT_TRANSLATION_X = -25F
        const val RIGHT_TRANSLATION_X = 25F
    }

    /**
     * Set in bind. In SINGLE_TAP_PLUS_SECONDARY_BUTTON mode it holds MATCH_PARENT as a float, and
     * createButton then replaces it with width 0 and weight 1.
     */
    private var buttonWidth = 0F
    var actionButtonType: ButtonType = ButtonType.SLIDER
    private var actionBarButton: ActionBarButton? = null
    private val actionButtonItems = mutableListOf<ActionButtonItem>()
    private val actionButtonConfigs = mutableListOf<ActionButtonConfig>()
    /**
     * Last selected config. It is only replaced by a new selection, so it carries over when bind
     * is called again.
     */
    private var currentActionBarConfig: ActionButtonConfig? = null

    private var slideCallback: SlideCallback? = null

    // Returns the item whose view center lies closest to positionX
    override fun findTarget(positionX: Float): ActionButtonItem? {
        var nearestItem: ActionButtonItem? = null
        // -1 means no item has been measured yet. Items without a view, which is every item
        // outside SLIDER mode, are skipped, so the result is then null. With centers 100 and 300
        // and positionX 180, the distances are 80 and 120, so the first item wins. Because of the
        // strict less-than, a tie keeps the earlier item.
        var minDistance = -1
        actionButtonItems.forEach { actionButtonItem ->
            actionButtonItem.view?.let { view ->
                val centerX = view.x + view.width / 2F
                val deltaX = positionX - centerX
                // The square root of the square is the absolute difference, cut down to whole
                // pixels.
                val distance = sqrt(deltaX * deltaX).toInt()
                if (minDistance == -1 || distance < minDistance) {
                    minDistance = distance
                    nearestItem = actionButtonItem
                }
            }
        }
        return nearestItem
    }

    override fun setAndNotifySelectedStateChange(actionButtonItem: ActionButtonItem) {
        // The tap types notify on every call, even for the same config. A slider notifies only
        // when the config differs from the current one.
        if (ButtonType.SINGLE_TAP == actionButtonType ||
            ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON == actionButtonType || currentActionBarConfig != actionButtonItem.actionButtonConfig
        ) {
            slideCallback?.onActionButtonSelected(actionButtonItem.actionButtonConfig)
            currentActionBarConfig =  actionButtonItem.actionButtonConfig
        } else {// slider moved back to the current option: only re-enable the bar
            setState(State.ENABLED)
        }
    }

    fun bind(actionBarConfig: ActionBarConfig, callback: SlideCallback) {
        // An empty list returns early and leaves the previous callback, views and type untouched.
        if (actionBarConfig.items.isEmpty()) {
            return
        }
        slideCallback = callback
        // Old entries and the button must be removed first, or a rebind would add duplicates.
        clearViews()
        actionButtonType = actionBarConfig.type
        actionButtonConfigs.clear()
        actionButtonConfigs.addAll(actionBarConfig.items)
        // For a slider the width is one share of the screen plus the margins. For example, 1080
        // px, three items and 16 px margins give (1080 - 32) / 3 + 32 ≈ 381.33, which createButton
        // truncates to 381.
        buttonWidth = if (ButtonType.SLIDER == actionButtonType) {
            (resources.displayMetrics.widthPixels - getMarginLeftAndRight()) /
                    actionButtonConfigs.size + getMarginLeftAndRight()
        } else if (ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON == actionButtonType) {
            LinearLayout.LayoutParams.MATCH_PARENT.toFloat()
        } else {
            resources.displayMetrics.widthPixels.toFloat()
        }
        createSlideEntry()
        createButton()
        // post delays this until after the views are laid out. Without a stored selection, the
        // button's views are cleared instead.
        post {
            currentActionBarConfig?.let {
                setSelectedState(it)
            } ?: actionBarButton?.clearViews()
        }
    }

    fun setState(state: State) {
        actionBarButton?.setState(state)
        if (State.ENABLED == state) {
            // With a secondary button only the action button is dimmed, so the secondary button
            // keeps full alpha. Otherwise the whole bar changes.
            if (ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON ==  actionButtonType) {
                (actionBarButton as View).alpha = ALPHA_ENABLED
            } else {
                this.alpha = ALPHA_ENABLED
            }
            actionBarButton?.enableTouch()
            // Only SLIDER entries have views, so in the tap modes no listeners are attached here.
            actionButtonItems.forEach { actionButtonItem ->
                actionButtonItem.view?.setOnClickListener {
                    handleWiggleEffect(it.x)
                }
            }
        } else {
            if (ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON ==  actionButtonType) {
                (actionBarButton as View).alpha = ALPHA_DISABLED
            } else {
                this.alpha = ALPHA_DISABLED
            }
            actionBarButton?.disableTouch()
            actionButtonItems.forEach { actionButtonItem ->
                actionButtonItem.view?.setOnClickListener(null)
            }
        }
    }

    fun setSelectedState(actionButtonConfig: ActionButtonConfig) {
        // The config is stored even when no item matches. The button is rebound only on a match.
        currentActionBarConfig = actionButtonConfig
        val actionButtonItem = actionButtonItems.firstOrNull {
            it.actionButtonConfig == actionButtonConfig
        }
        actionButtonItem?.let { actionBarButton?.bind(it)}
        // When the hint is not requested, the hint title keeps whatever visibility it had before.
        if (actionButtonConfig.includeSlideHint) {
            updateHintText()
        }
    }

    private fun updateHintText() {
        // The lock label shows the unlock hint title and the unlock label shows the lock hint
        // title. Any other label, or no selection, hides the hint.
        when (currentActionBarConfig?.textResId) {
            R.string.mycar_leafpage_vehiclelock_actionbutton_lock -> {
                findViewById<TextView>(R.id.hint_title).apply {
                    setTextResource(R.string.mycar_leafpage_vehiclelock_actioncontrol_unlock_hint_title)
                    visibility = View.VISIBLE
                }
            }

            R.string.mycar_leafpage_vehiclelock_actionbutton_unlock -> {
                findViewById<TextView>(R.id.hint_title).apply {
                    setTextResource(R.string.mycar_leafpage_vehiclelock_actioncontrol_lock_hint_title)
                    visibility = View.VISIBLE
                }
            }
            else -> {
                findViewById<TextView>(R.id.hint_title).apply {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun clearViews() {
        actionButtonItems.clear()
        if (actionBarButton != null) {
            // Only sliding_action_bar_root is searched for the old button. The entries container
            // is then emptied.
            findViewById<FrameLayout>(R.id.sliding_action_bar_root).removeView(
                actionBarButton as View
            )
        }
        findViewById<LinearLayout>(R.id.sliding_action_bar_entries).removeAllViews()
    }

    private fun createButton() {
        // Only SLIDER gets the draggable button. Both tap types get SingleTapActionButton.
        actionBarButton =
            if (actionButtonType == ButtonType.SLIDER) SlidingActionButton(context)
            else SingleTapActionButton(context)
        // Registering this view lets the button call findTarget, setAndNotifySelectedStateChange
        // and handleSliderClickWiggleEffect.
        actionBarButton?.registerCallback(this)
        val slideButtonHeight = resources.getDimensionPixelSize(R.dimen.leafpage_slide_button_height)
        // The height is the slide button height plus twice the default margin.
        val buttonHeight =
            slideButtonHeight + getMarginTopBottom().toInt()
        val layoutParams =
            LinearLayout.LayoutParams(buttonWidth.toInt(), buttonHeight)
        if (actionButtonType == ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON) {
            // Width 0 with weight 1 lets the button share the container row with the secondary
            // button.
            layoutParams.apply {
                width = 0
                weight = 1.0F
            }

            // The sliding root is taken out of the row, and the button goes into the row directly,
            // with default horizontal margins on the container.
            findViewById<LinearLayout>(R.id.action_bar_buttons_container).removeView(
                findViewById(R.id.sliding_action_bar_root))
            findViewById<LinearLayout>(R.id.action_bar_buttons_container).layoutParams =
                (findViewById<LinearLayout>(R.id.action_bar_buttons_container).layoutParams
                        as LinearLayout.LayoutParams?)?.apply {
                    setMargins(resources.getDimensionPixelSize(R.dimen.mb_margin_default), 0, resources.getDimensionPixelSize(
                        R.dimen.mb_margin_default), 0)
                }
            findViewById<LinearLayout>(R.id.action_bar_buttons_container).addView(
                actionBarButton as View, layoutParams)
            // Inside the button, the primary button is sized to the slide height with a top
            // margin, and then the secondary button is shown.
            val primaryButtonLayout = FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                slideButtonHeight
            )
            primaryButtonLayout.setMargins(0, resources.getDimensionPixelSize(
                R.dimen.mb_margin_default), 0, 0)
            findViewById<MBPrimaryButton>(R.id.slider_primary_button).layoutParams = primaryButtonLayout
            findViewById<MBSecondaryButton>(R.id.btn_action_secondary).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.sliding_action_bar_root).addView(
                actionBarButton as View, layoutParams)
        }

    }

    private fun createSlideEntry() {
        if (actionButtonType == ButtonType.SLIDER) {
            // Each config gets an equal-weight TextView in list order. Item indices therefore
            // follow config order, and handleSliderClickWiggleEffect depends on that.
            actionButtonConfigs.forEach {
                val entry = TextView(context, null, 0, R.style.ActionBarButtonTextView)
                val entryLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                entry.setTextResource(it.textResId)
                entryLayoutParams.weight = 1.0F
                findViewById<LinearLayout>(R.id.sliding_action_bar_entries).addView(entry, entryLayoutParams)
                actionButtonItems.add(ActionButtonItem(entry, it))
                entry.setOnClickListener {
                    handleWiggleEffect(it.x)
                }
            }
        } else {
            actionButtonConfigs.forEach {
                actionButtonItems.add(ActionButtonItem(null, it))
            }
        }
    }

    private fun handleWiggleEffect(clickX: Float) {
        val buttonView = actionBarButton as? View
        // A click right of the button's x nudges it right, otherwise left. If there is no button
        // view, the click is compared with 0.
        if (clickX > buttonView?.x ?: 0.0f) {
            animateWiggle(buttonView, RIGHT_TRANSLATION_X * resources.displayMetrics.density)
        } else {
            animateWiggle(buttonView, LEFT_TRANSLATION_X * resources.displayMetrics.density)
        }
    }

    override fun handleSliderClickWiggleEffect(actionButtonItem: ActionButtonItem) {
        val buttonView = actionBarButton as? View
        // The first item nudges the button right. Every other index, including -1 for an unknown
        // item, nudges it left.
        if (actionButtonItems.indexOf(actionButtonItem) == 0) {
            animateWiggle(buttonView, RIGHT_TRANSLATION_X * resources.displayMetrics.density)
        } else {
            animateWiggle(buttonView, LEFT_TRANSLATION_X * resources.displayMetrics.density)
        }
    }

    private fun animateWiggle(buttonView:  View?, translationX: Float) {
        // A new wiggle is skipped while an animation is still attached, so repeated taps do not
        // restart it.
        if (buttonView?.animation != null) {
            return
        }
        buttonView?.startAnimation(TranslateAnimation(0F, translationX, 0F, 0F).apply {
            duration = ANIMATION_WIGGLE_DURATION_IN_MS
            // REVERSE with one repeat moves the button out and back: two legs of 150 ms, 300 ms in
            // total.
            repeatMode = Animation.REVERSE
            repeatCount = 1
        })
    }

    private fun getMarginLeftAndRight(): Float {
        // The horizontal margins are twice mb_margin_default. getMarginTopBottom reuses the same
        // value for vertical space.
        return resources.getDimensionPixelSize(R.dimen.mb_margin_default).times(2F)
    }

    private fun getMarginTopBottom(): Float {
        return getMarginLeftAndRight()
    }

    init {
        // The layout is inflated into this view at construction, so the later findViewById lookups
        // find their children before bind runs.
        inflate(context, R.layout.command_action_bar, this)
    }
}
