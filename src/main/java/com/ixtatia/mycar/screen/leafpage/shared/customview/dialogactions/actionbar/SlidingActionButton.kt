/*
 * Shows an action button that the user can drag sideways along its parent and drop onto another
 * action. Touch events on the inner primary button move this view's x once a drag passes a
 * threshold. On release, the callback finds the item under the button's centre. The button then
 * animates to that item's view and reports the selection, and bind swaps in that item's label and
 * icon. A release without a drag asks the callback for a wiggle effect instead. setState controls
 * the button group, spinner and label, and the stored state tells the touch listener whether a
 * drag is in progress.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import kotlin.math.sqrt

class SlidingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ActionBarButton {

    private var slideActionButtonCallback: ActionBarButton.ActionButtonCallback? = null
    private var actionButtonItem: ActionButtonItem? = null
    private var state = State.ENABLED
    /**
     * Raw screen x where the current touch began. The distance from here decides when dragging
     * starts.
     */
    private var startMoveX = -1f
    /**
     * Raw x of the previous touch event, so each move shifts the view by the step since the last
     * event.
     */
    private var startShiftX = 0f
    /**
     * Returns true for down, up and move so the button keeps receiving the gesture. Any other
     * action, such as cancel, returns false.
     */
    private val touchListener = OnTouchListener { v, event ->
        var processDragEvent = false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startMoveX = event.rawX
                startShiftX = event.rawX
                processDragEvent = true
            }
            MotionEvent.ACTION_UP -> {
                // Only a drag that crossed the threshold counts as a slide. Any other release is
                // treated as a tap.
                if (State.DRAGGING == state) {
                    // The state goes back to ENABLED before the drop is handled, so the bind in
                    // onMoveReleased re-applies the enabled look.
                    setState(State.ENABLED)
                    onMoveReleased()
                } else {
                    // A tap without a drag asks the callback for a wiggle effect on the bound
                    // item, if both the item and the callback exist.
                    actionButtonItem?.let { slideActionButtonCallback?.handleSliderClickWiggleEffect(it) }
                }
                // Reports the touch as a click on the button, as Android expects of views that
                // consume touch events directly.
                v.performClick()
                processDragEvent = true
            }
            MotionEvent.ACTION_MOVE -> {
                val differenceCurrentOld = startMoveX - event.rawX
                // Squaring and then taking the root gives the absolute horizontal distance from
                // the touch start.
                val moveDistance = sqrt((differenceCurrentOld * differenceCurrentOld).toDouble()).toFloat()

                // For example, down at rawX 100 and a move to 120 gives 20, so nothing moves. A
                // move to 130 gives 30, which is above 25, so dragging starts. The first shift
                // covers the full 30 px because startShiftX is still 100.
                if (moveDistance > MOVE_DISTANCE_THRESHOLD) {
                    setState(State.DRAGGING)
                }
                if (State.DRAGGING == state) {
                    onSlideButtonMove(event)
                }
                processDragEvent = true
            }
        }
        processDragEvent
    }

    init {
        View.inflate(context, R.layout.slide_button, this)
    }

    override fun bind(actionButtonItem: ActionButtonItem) {
        this.actionButtonItem = actionButtonItem

        // set initial text
        findViewById<TextView>(R.id.slide_button_text)
            .setTextResource(actionButtonItem.actionButtonConfig.textResId)
        findViewById<TextView>(R.id.slide_button_text).setCompoundDrawablesWithIntrinsicBounds(
            actionButtonItem.actionButtonConfig.leftImgResId ?: 0, 0, 0, 0
        )

        // The stored state is re-applied, so a rebind does not reset visibility.
        setState(state)

        // set initial position
        actionButtonItem.view?.let { relativeShiftView ->
            val position = relativeShiftView.x
            animateToXPosition(position)
        }
    }

    override fun registerCallback(callback: ActionBarButton.ActionButtonCallback) {
        this.slideActionButtonCallback = callback
    }

    override fun clearViews() = setState(State.DISABLED)

    override fun enableTouch() {
        findViewById<MBPrimaryButton>(R.id.slider_primary_button).setOnTouchListener(touchListener)
    }

    override fun disableTouch() {
        findViewById<MBPrimaryButton>(R.id.slider_primary_button).setOnTouchListener(null)
    }

    private fun onMoveReleased() {
        startShiftX = 0f
        // The target is looked up at the button's horizontal centre. For example, x 150 and width
        // 100 give 200.
        val target = slideActionButtonCallback?.findTarget(x + width / 2f)
        // If no target is found, the button stays where it was dropped.
        target?.let {
            it.view?.let { relativeShiftView ->
                val position = relativeShiftView.x
                animateToXPosition(position, it)
            }
            // Binding the target updates the label, icon and state right away, before the move
            // animation ends.
            bind(it)
        }
    }

    /**
     * Animates this view's x from its current value to toX over 200 ms. The selection is reported
     * only when a target is passed, and only once the animation ends.
     */
    private fun animateToXPosition(toX: Float, target: ActionButtonItem? = null) {
        val positionAnimator = ValueAnimator.ofFloat(x, toX)
        positionAnimator.interpolator = AccelerateDecelerateInterpolator()
        positionAnimator.addUpdateListener { animator -> x = animator.animatedValue as Float }
        positionAnimator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    target?.let { slideActionButtonCallback?.setAndNotifySelectedStateChange(it) }
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            }
        )
        positionAnimator.duration = 200
        positionAnimator.start()
    }

    /**
     * Moves x by the finger's step since the last event and keeps it inside the parent. For
     * example, a parent 300 wide and a button 100 wide keep x between 0 and 200.
     */
    private fun onSlideButtonMove(event: MotionEvent) {
        val shift = startShiftX - event.rawX
        x -= shift
        if (x < 0) {
            x = 0f
        } else if (x + width > (parent as View).width) {
            x = ((parent as View).width - width).toFloat()
        }
        // The anchor takes the finger's raw position, not the clamped view position, so the next
        // step is measured from where the finger is.
        startShiftX = event.rawX
    }

    override fun setState(state: State) {
        this.state = state
        when (state) {
            State.ENABLED -> {
                findViewById<FrameLayout>(R.id.primary_button_view_group).visibility = View.VISIBLE
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.GONE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.VISIBLE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = true
            }
            State.DRAGGING -> {
                findViewById<FrameLayout>(R.id.primary_button_view_group).visibility = View.VISIBLE
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.GONE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.GONE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = true
            }
            State.LOADING -> {
                findViewById<FrameLayout>(R.id.primary_button_view_group).visibility = View.VISIBLE
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.VISIBLE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.GONE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = false
            }
            // BLOCKING leaves the button group's visibility as it was; every other state sets it.
            State.BLOCKING -> {
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.GONE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.VISIBLE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = false
            }
            State.DISABLED -> {
                // DISABLED hides the whole button group, so the button disappears instead of only
                // becoming untappable.
                findViewById<FrameLayout>(R.id.primary_button_view_group).visibility = View.GONE
                findViewById<MBLoadingSpinner>(R.id.slide_button_progress).visibility = View.GONE
                findViewById<TextView>(R.id.slide_button_text).visibility = View.GONE
                findViewById<MBPrimaryButton>(R.id.slider_primary_button).isEnabled = false
            }
        }
    }

    companion object {
        /**
         * The threshold is in raw screen pixels and is compared against distances between
         * MotionEvent.rawX values.
         */
        const val MOVE_DISTANCE_THRESHOLD = 25f
    }
}
