/*
 * Shows and hides a warning image with a short fade and slide: it fades in while rising 50px, and
 * fades out while dropping 50px before being set to GONE. Each animator field is set only while
 * its animation is running and is cleared by its end action. The two guard properties let a call
 * reverse the opposite animation in progress, while a repeat of the same call, or a call matching
 * the current visibility, does nothing.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import com.ixtatia.mycar.R

/**
 * Warning Indicator
 */
class WarningIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var fadeOutAnimator: ViewPropertyAnimator? = null
    private var fadeInAnimator: ViewPropertyAnimator? = null

    /**
     * True when the image is hidden and not already fading in, or whenever a fade-out is running,
     * so show can interrupt it.
     */
    private val shouldFadeIn: Boolean
        get() = (findViewById<ImageView>(R.id.layout_warning_indicator).visibility != View.VISIBLE && fadeInAnimator == null) || fadeOutAnimator != null

    /**
     * Mirrors shouldFadeIn: the image is visible and not already fading out, or a fade-in is
     * running.
     */
    private val shouldFadeOut: Boolean
        get() = (findViewById<ImageView>(R.id.layout_warning_indicator).visibility == View.VISIBLE && fadeOutAnimator == null) || fadeInAnimator != null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_warning_indicator, this, true)
        // Starts hidden, so the first show call passes its guard.
        findViewById<ImageView>(R.id.layout_warning_indicator).visibility = View.GONE
    }

    fun show() {
        if (!shouldFadeIn) {
            return
        }

        // A cancelled ViewPropertyAnimator does not run its end action, so the image stays VISIBLE
        // and is reset explicitly below.
        fadeOutAnimator?.cancel()
        fadeOutAnimator = null

        findViewById<ImageView>(R.id.layout_warning_indicator).alpha = 0f
        findViewById<ImageView>(R.id.layout_warning_indicator).visibility = View.VISIBLE
        // Starts every fade-in from 0, so the image ends at -50 after translationYBy.
        findViewById<ImageView>(R.id.layout_warning_indicator).translationY = WARNING_INDICATOR_INITIAL_VERTICAL_TRANSLATION

        fadeInAnimator = findViewById<ImageView>(R.id.layout_warning_indicator).animate()
            .alpha(1f)
            .translationYBy(-WARNING_INDICATOR_RELATIVE_VERTICAL_TRANSLATION)
            .setDuration(WARNING_INDICATOR_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { fadeInAnimator = null }.also {
                it.start()
            }
    }

    fun hide() {
        if (!shouldFadeOut) {
            return
        }

        fadeInAnimator?.cancel()
        fadeInAnimator = null

        findViewById<ImageView>(R.id.layout_warning_indicator).alpha = 1f
        // translationYBy is relative to where the image is now; after a full fade-in it returns
        // from -50 to 0, but if the fade-in was stopped at -20 it ends at 30.
        fadeOutAnimator = findViewById<ImageView>(R.id.layout_warning_indicator).animate()
            .alpha(0f)
            .translationYBy(WARNING_INDICATOR_RELATIVE_VERTICAL_TRANSLATION)
            .setDuration(WARNING_INDICATOR_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                fadeOutAnimator = null
                findViewById<ImageView>(R.id.layout_warning_indicator).visibility = View.GONE
                // Restores the starting offset, so the next show always begins from the same
                // position.
                findViewById<ImageView>(R.id.layout_warning_indicator).translationY = WARNING_INDICATOR_INITIAL_VERTICAL_TRANSLATION
            }.also {
                it.start()
            }
    }

    companion object {

        /**
         * Duration in milliseconds for both directions.
         */
        private const val WARNING_INDICATOR_ANIMATION_DURATION = 150L
        private const val WARNING_INDICATOR_INITIAL_VERTICAL_TRANSLATION = 0f
        private const val WARNING_INDICATOR_RELATIVE_VERTICAL_TRANSLATION = 50f
    }
}
