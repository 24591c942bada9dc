/*
 * Keeps the animation's aspect ratio by taking the offered width and setting the height from the
 * current drawable's intrinsic size.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.lottie.LottieAnimationView

class LeafpageLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Kept between measure passes, so a drawable with no positive intrinsic width reuses the last
     * height, or 0 if none was ever set.
     */
    private var viewHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (drawable != null) {
            // Uses the spec's size whatever its mode.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            if (drawable.intrinsicWidth > 0) {
                // Multiplies before dividing to keep integer precision; for example, width 1080
                // with a 540x300 drawable gives 1080*300/540 = 600.
                viewHeight = width * drawable.intrinsicHeight / drawable.intrinsicWidth
            }
            setMeasuredDimension(width, viewHeight)
        } else {
            // With no drawable, default measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
