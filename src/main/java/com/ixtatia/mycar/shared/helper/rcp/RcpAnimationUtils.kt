/*
 * Animates tagged ImageView layers inside a FrameLayout by changing their alpha. Each function
 * looks the layer up by tag and does nothing if no ImageView has that tag. The fade function uses
 * the view's own animator with a listener that switches visibility at the start or end. The flash
 * function runs an ObjectAnimator through a caller-given sequence of alpha values.
 */
package com.ixtatia.mycar.shared.helper.rcp

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

object RcpAnimationUtils {

    private const val FADE_IN_OUT_ANIMATION_DURATION = 250L
    private const val FLASHING_ANIMATION_DURATION = 50L
    private const val ANIMATOR_PROPERTY_ALPHA = "alpha"
    private const val ALPHA_FULL = 1.0f
    private const val ALPHA_NONE = 0.0f

    fun animateLayerFadeInOut(container: FrameLayout, layerTag: String, fadeIn: Boolean) {
        val imageView = container.findViewWithTag<ImageView>(layerTag)
        imageView?.let { view ->
            if ((view.visibility == View.VISIBLE) != fadeIn) {
                imageView.alpha = if (fadeIn) ALPHA_NONE else ALPHA_FULL
                // Fading in starts hidden and becomes visible once the animation starts
                view.visibility = if (!fadeIn) View.VISIBLE else View.GONE
                imageView.animate()
                    .alpha(if (fadeIn) ALPHA_FULL else ALPHA_NONE)
                    .setDuration(FADE_IN_OUT_ANIMATION_DURATION)
                    .setListener(object : SimpleAnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {
                            if (fadeIn) view.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            if (!fadeIn) view.visibility = View.GONE
                        }
                    })
            }
        }
    }

    fun animateLayerSequentialFlash(
        container: FrameLayout,
        layerTag: String,
        sequence: FloatArray
    ) {
        container.findViewWithTag<ImageView>(layerTag)?.let { imageView ->
            if (imageView.visibility != View.VISIBLE) {
                imageView.alpha = ALPHA_NONE
                imageView.visibility = View.VISIBLE
                ObjectAnimator.ofFloat(
                    imageView,
                    ANIMATOR_PROPERTY_ALPHA,
                    *sequence
                ).apply {
                    // Each keyframe gets 50 ms, so a five-value sequence runs 250 ms; the layer
                    // stays VISIBLE afterwards, whatever alpha it ends on.
                    duration = sequence.size * FLASHING_ANIMATION_DURATION
                    start()
                }
            }
        }
    }
}
