/*
 * Shows up to three status lines in a panel that is hidden, collapsed or expanded, with a summary
 * row that counts the lines and flags warnings. setup fills each StatusLineView from a config,
 * hides the unused line and divider pairs, then passes the target state to updateUi. updateUi
 * refreshes the summary text and warning icon on every call, but it animates only when the state
 * really changes, which it tracks in currentState. animateState rotates the toggle, fades the
 * overlay and swaps the panel's constraints from a per-state layout inside a ChangeBounds
 * transition.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixtatia.mycar.R
import kotlinx.android.synthetic.main.view_multi_status_line.view.*
import kotlin.math.min

class MultiStatusLineView @JvmOverloads constructor(private val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_multi_status_line, this)
        elevation = 2F

        // Tapping the expand row toggles between EXPANDED and COLLAPSED. From HIDDEN, a tap goes
        // to EXPANDED.
        expand_line.setOnClickListener {
            updateUi(if (currentState == MultilineState.COLLAPSED) {
                MultilineState.EXPANDED
            } else {
                MultilineState.COLLAPSED
            })
        }
        multi_status_line_overlay.setOnClickListener {
            updateUi(MultilineState.COLLAPSED)
        }
        // setOnClickListener makes a view clickable, so this line must follow it. The overlay
        // takes taps only after animateState expands the panel.
        multi_status_line_overlay.isClickable = false
    }

    /**
     * Starts as HIDDEN, so the first setup with content always differs from it and triggers an
     * animation.
     */
    private var currentState = MultilineState.HIDDEN

    /**
     * The three entries cap how many configs can be shown. Configs past index 2 are ignored.
     */
    private val statusLinesWithDividers: List<Pair<StatusLineView, View>> by lazy {
        listOf(
            Pair(status_line_view_0, divider_0),
            Pair(status_line_view_1, divider_1),
            Pair(status_line_view_2, divider_2)
        )
    }

    /**
     * The count shown in the collapsed message, capped at MAXIMUM_ADDITIONAL_STATUSES.
     */
    private var amountOfAdditionalStatuses: Int = 0
    private var hasWarning: Boolean = false

    fun setup(configs: List<StatusLineConfig>) {
        if (configs.isEmpty()) {
            updateUi(MultilineState.HIDDEN)
        } else {
            hasWarning = false
            // Example: 5 configs give 3, and 2 configs give 2. With 2 configs, the third pair is
            // hidden by the loop below.
            amountOfAdditionalStatuses = min(configs.size, MAXIMUM_ADDITIONAL_STATUSES)
            statusLinesWithDividers.forEachIndexed { index, pairValue ->
                configs.getOrNull(index)?.let {
                    pairValue.first.setup(it)
                    pairValue.second.visibility = View.VISIBLE
                    if (it.isWarning == true) {
                        hasWarning = true
                    }
                } ?: run {
                    // With no config at this index, both the line and its divider are hidden.
                    pairValue.first.visibility = View.GONE
                    pairValue.second.visibility = View.GONE
                }
            }
            // An expanded panel stays expanded when it is refilled. HIDDEN and COLLAPSED both end
            // as COLLAPSED.
            updateUi(if (currentState == MultilineState.EXPANDED) {
                MultilineState.EXPANDED
            } else {
                MultilineState.COLLAPSED
            })
        }
    }

    /**
     * The text and warning icon are refreshed even when the state does not change, so a new setup
     * in the same state still updates the count and the icon. Only the animation is skipped.
     */
    private fun updateUi(newState: MultilineState) {
        txt_expand_message.text = if (newState == MultilineState.EXPANDED) {
            textShowLess
        } else {
            getTextMoreMessages(amountOfAdditionalStatuses)
        }
        // The warning icon shows only outside EXPANDED, and only when some config had isWarning
        // set to true.
        val showWarning = if (newState == MultilineState.EXPANDED) {
            false
        } else {
            hasWarning
        }
        iv_warning.visibility = if (showWarning) View.VISIBLE else View.GONE
        if (currentState == newState) {
            return
        }
        currentState = newState
        animateState(newState)
    }

    private val textShowLess
        get() = context.getString(R.string.mystar_leafpage_multistatusline_showless)

    /**
     * The plurals lookup uses amount both as the quantity and as the format argument.
     */
    private fun getTextMoreMessages(amount: Int): String {
        return context.resources.getQuantityString(R.plurals.mystar_leafpage_multistatusline_moremessages_plurals, amount, amount)
    }

    private fun animateState(newState: MultilineState) {
        val stateExpanded = newState == MultilineState.EXPANDED
        btn_toggle_multi_status_line.also {
            animateView(it, Animation.ROTATION, stateExpanded)
        }
        multi_status_line_overlay.also {
            animateView(it, Animation.FADING, stateExpanded)
            // The overlay is tappable only while expanded, and a tap on it collapses the panel.
            it.isClickable = stateExpanded
        }
        multi_status_line.also {
            val transition = ChangeBounds()
                .also {
                    it.interpolator = AccelerateDecelerateInterpolator()
                    it.duration = ANIMATION_DURATION
                }
            // beginDelayedTransition must run before applyTo so the constraint change is captured
            // and animated instead of applied at once.
            TransitionManager.beginDelayedTransition(it, transition)
            val constraints = ConstraintSet()
                .also { constraint -> constraint.clone(ctx, newState.stateResource) }
            constraints.applyTo(it)
        }
    }

    /**
     * Animates one property towards the value the Animation entry gives for the target state:
     * rotation from 0 to 180 degrees for the toggle, and alpha from 0 to 0.7 for the overlay.
     */
    private fun animateView(view: View, animation: Animation, expand: Boolean) {
        view.animate()
            .also {
                val stateValue = if (expand) animation.expandedState else animation.collapsedState
                when (animation) {
                    Animation.ROTATION -> it.rotation(stateValue)
                    Animation.FADING -> it.alpha(stateValue)
                }
            }
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    enum class Animation constructor(val collapsedState: Float, val expandedState: Float) {
        FADING(FADE_STATE_COLLAPSED, FADE_STATE_EXPANDED),
        ROTATION(ROTATION_STATE_COLLAPSED, ROTATION_STATE_EXPANDED)
    }


    private enum class MultilineState(val stateResource: Int) {
        HIDDEN(R.layout.view_multi_status_line),
        COLLAPSED(R.layout.view_multi_status_line_collapsed),
        EXPANDED(R.layout.view_multi_status_line_expanded)
    }

    companion object {
        const val ANIMATION_DURATION = 150L
        const val MAXIMUM_ADDITIONAL_STATUSES = 3
        const val FADE_STATE_COLLAPSED = 0f
        const val FADE_STATE_EXPANDED = 0.7f
        const val ROTATION_STATE_COLLAPSED = 0f
        const val ROTATION_STATE_EXPANDED = 180f
    }
}
