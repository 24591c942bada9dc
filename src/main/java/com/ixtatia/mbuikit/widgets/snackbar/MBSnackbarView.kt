/*
 * A snackbar content view that inflates its own layout and is set up through setters, most of
 * which return the view so calls can be chained. The layout type drives two things: how many lines
 * the text may take, and how the icon, text and action button are constrained. Each constraint
 * change clones the live constraints, edits them and applies them back, so the changes stack on
 * the current state. The top and bottom margins and the position are only stored when set and are
 * applied later by onShow. animateContentIn and animateContentOut fade the three children together
 * unless animation is turned off.
 */
package com.ixtatia.mbuikit.widgets.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.utils.extensions.clearBottom
import com.ixtatia.mbuikit.utils.extensions.connectToParentBottom
import com.ixtatia.mbuikit.utils.extensions.connectToParentEnd
import com.ixtatia.mbuikit.utils.extensions.getDimenPx
import com.ixtatia.mbuikit.utils.extensions.setMarginBottom
import com.ixtatia.mbuikit.utils.extensions.setMarginTop
import com.ixtatia.mbuikit.utils.extensions.setMarginVertical
import com.google.android.material.snackbar.ContentViewCallback

@MainThread
class MBSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Until setLayoutType is called, line limits and constraints are whatever the inflated layout
     * defines; this default only matters once onShow reads it.
     */
    private var layoutType = MBSnackbarLayoutType.SingleLine
    private var animationEnabled = true
    private var additionalTopMargin = 0
    private var additionalBottomMargin = 0
    /**
     * Picks which of the two additional margins onShow applies: Top uses only additionalTopMargin
     * and Bottom only additionalBottomMargin.
     */
    private var position: MBSnackbarPosition = MBSnackbarPosition.Bottom

    init {
        inflate(context, R.layout.mb_snackbar_view, this)
        // The outline provider gives the inner container a shadow shaped like its background and
        // as opaque as that background's alpha.
        findViewById<ConstraintLayout>(R.id.mb_snackbar_constraint_layout).outlineProvider =
                ShadowOutlineProvider()
    }

    /**
     * Swaps the inner container's background; because ShadowOutlineProvider reads the background's
     * alpha, this also changes how strong the shadow is.
     */
    fun setStyle(style: MBSnackbarStyle) = apply {

        val backgroundDrawable = when (style) {
            MBSnackbarStyle.Primary -> {
                context.getDrawable(R.drawable.mb_snackbar_background)
            }
            MBSnackbarStyle.Dark -> {
                context.getDrawable(R.drawable.mb_snackbar_background_dark)
            }
        }

        findViewById<ConstraintLayout>(R.id.mb_snackbar_constraint_layout).background =
            backgroundDrawable
    }

    /**
     * The resource overload always makes the icon visible, while the Bitmap and Drawable overloads
     * below hide it when given null.
     */
    fun setIcon(@DrawableRes resId: Int) = apply {
        findViewById<ImageView>(R.id.mb_snackbar_iv).visibility = VISIBLE
        findViewById<ImageView>(R.id.mb_snackbar_iv).setImageResource(resId)
    }

    fun setIcon(bitmap: Bitmap?) = apply {
        findViewById<ImageView>(R.id.mb_snackbar_iv).visibility = if(bitmap == null) GONE else VISIBLE
        findViewById<ImageView>(R.id.mb_snackbar_iv).setImageBitmap(bitmap)
    }

    fun setIcon(drawable: Drawable?) = apply {
        findViewById<ImageView>(R.id.mb_snackbar_iv).visibility = if(drawable == null) GONE else VISIBLE
        findViewById<ImageView>(R.id.mb_snackbar_iv).setImageDrawable(drawable)
    }

    fun setText(@StringRes textRes: Int) = apply {
        findViewById<TextView>(R.id.mb_snackbar_tv).setText(textRes)
    }

    fun setText(text: CharSequence?) = apply {
        findViewById<TextView>(R.id.mb_snackbar_tv).text = text
    }

    /**
     * Sets maxLines first and then rearranges constraints; both steps read the field, so it must
     * be assigned before either runs.
     */
    fun setLayoutType(layoutType: MBSnackbarLayoutType) = apply {
        this.layoutType = layoutType
        setTvMaxLines()
        arrangeChildren()
    }

    fun setAction(
        text: CharSequence?,
        click: (View) -> Unit
    ) = apply {

        // The listener is attached even when text is null or empty, and onShow treats any attached
        // listener as a present action, so calling this with empty text still counts as having an
        // action.
        findViewById<AppCompatButton>(R.id.mb_snackbar_action_btn).text = text
        findViewById<AppCompatButton>(R.id.mb_snackbar_action_btn)
            .setOnClickListener { click(it) }
        findViewById<AppCompatButton>(R.id.mb_snackbar_action_btn).visibility =
            if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setAnimationEnabled(animated: Boolean) = apply {
        animationEnabled = animated
    }

    /**
     * Unlike the chained setters this returns Unit; the value takes effect only on the next
     * onShow.
     */
    fun setAdditionalTopMargin(marginTop: Int) {
        additionalTopMargin = marginTop
    }

    fun setAdditionalBottomMargin(marginBottom: Int) {
        additionalBottomMargin = marginBottom
    }

    fun setPosition(position: MBSnackbarPosition) {
        this.position = position
    }

    private fun setTvMaxLines() {

        // For example, Stacked and Extended both allow 4 lines, while TwoLines allows 2.
        findViewById<TextView>(R.id.mb_snackbar_tv).maxLines =
            when (layoutType) {
                MBSnackbarLayoutType.SingleLine -> 1
                MBSnackbarLayoutType.TwoLines -> 2
                MBSnackbarLayoutType.Stacked, MBSnackbarLayoutType.Extended -> 4
            }
    }

    private fun arrangeChildren() {

        // Icon, button and text are set in that order, and each call re-clones the constraints, so
        // later calls build on the earlier ones.
        when (layoutType) {
            MBSnackbarLayoutType.SingleLine, MBSnackbarLayoutType.TwoLines -> {
                setIconAlignment(Align.Center)
                setActionButtonAlignment(Align.Center)
                setTvAlignment(false)
            }
            MBSnackbarLayoutType.Stacked -> {
                setIconAlignment(Align.Top)
                setActionButtonAlignment(Align.Top)
                setTvAlignment(false)
            }
            MBSnackbarLayoutType.Extended -> {
                setIconAlignment(Align.Top)
                setActionButtonAlignment(Align.Bottom)
                setTvAlignment(true)
            }
        }
    }

    private fun setActionButtonAlignment(align: Align) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.mb_snackbar_constraint_layout))

        when (align) {
            Align.Top -> {
                // Top keeps the button's top link to the parent and drops its bottom link, so a
                // tall multi-line text no longer centers the button vertically.
                constraintSet.setMarginVertical(
                    R.id.mb_snackbar_action_btn,
                    getDimenPx(R.dimen.mb_snackbar_btn_margin_vertical_large)
                )
                constraintSet.clearBottom(R.id.mb_snackbar_action_btn)
                constraintSet.connect(
                    R.id.mb_snackbar_action_btn,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            }
            Align.Center -> {
                constraintSet.setMarginVertical(
                    R.id.mb_snackbar_action_btn,
                    getDimenPx(R.dimen.mb_snackbar_btn_margin_vertical_small)
                )
                // Linking both top and bottom to the parent, with the small vertical margin,
                // centers the button vertically.
                constraintSet.connectToParentBottom(R.id.mb_snackbar_action_btn)
                constraintSet.connect(
                    R.id.mb_snackbar_action_btn,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            }
            Align.Bottom -> {
                // Bottom hangs the button under the text view with no top gap; its bottom link is
                // left as it already was.
                constraintSet.setMarginTop(R.id.mb_snackbar_action_btn, 0)
                constraintSet.connect(
                    R.id.mb_snackbar_action_btn,
                    ConstraintSet.TOP,
                    R.id.mb_snackbar_tv,
                    ConstraintSet.BOTTOM
                )
            }
        }
        constraintSet.applyTo(findViewById(R.id.mb_snackbar_constraint_layout))
    }

    private fun setIconAlignment(align: Align) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.mb_snackbar_constraint_layout))

        when (align) {
            Align.Top -> {
                constraintSet.setMarginVertical(
                    R.id.mb_snackbar_iv,
                    getDimenPx(R.dimen.mb_snackbar_icon_margin_vertical_large)
                )
                // With only a top link left, the icon sits at the top with the large margin
                // instead of being centered.
                constraintSet.clearBottom(R.id.mb_snackbar_iv)
            }
            Align.Center -> {
                constraintSet.setMarginVertical(
                    R.id.mb_snackbar_iv,
                    getDimenPx(R.dimen.mb_snackbar_icon_margin_vertical_small)
                )
                constraintSet.connectToParentBottom(R.id.mb_snackbar_iv)
            }
            // arrangeChildren never passes Bottom here, so this branch is only reached by a new
            // caller.
            Align.Bottom -> throw IllegalArgumentException("Icon can only be aligned top or center")
        }
        constraintSet.applyTo(findViewById(R.id.mb_snackbar_constraint_layout))
    }

    /**
     * if extended, stretch tv to the parent end
     * otherwise end tv at the start of the action button
     */
    private fun setTvAlignment(isExtendedAlignment: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.mb_snackbar_constraint_layout))

        if (isExtendedAlignment) {
            constraintSet.connectToParentEnd(R.id.mb_snackbar_tv)
            // In extended mode the button sits below the text, so the text must stop pinning
            // itself to the parent bottom.
            constraintSet.clearBottom(R.id.mb_snackbar_tv)
            constraintSet.setMarginBottom(R.id.mb_snackbar_tv, 0)
        } else {
            // Ending the text at the button's start stops a long text from running under the
            // button.
            constraintSet.connect(R.id.mb_snackbar_tv, ConstraintSet.END, R.id.mb_snackbar_action_btn, ConstraintSet.START)
            constraintSet.connectToParentBottom(R.id.mb_snackbar_tv)
            constraintSet.setMarginBottom(
                R.id.mb_snackbar_tv,
                getDimenPx(R.dimen.mb_snackbar_tv_margin_vertical)
            )
        }

        constraintSet.applyTo(findViewById(R.id.mb_snackbar_constraint_layout))
    }

    override fun animateContentIn(delay: Int, duration: Int) {

        // With animation off, child alpha is left as it is, so the children stay at whatever
        // opacity they already had.
        if (!animationEnabled) {
            // directly show children
            return
        }

        // The fade runs even when a child is GONE; it just has no visible effect.
        val iconFade =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.mb_snackbar_iv), View.ALPHA, 0f, 1f)
        val textFade =
            ObjectAnimator.ofFloat(findViewById<TextView>(R.id.mb_snackbar_tv), View.ALPHA, 0f, 1f)
        val actionButtonFade =
            ObjectAnimator.ofFloat(
                findViewById<AppCompatButton>(R.id.mb_snackbar_action_btn),
                View.ALPHA,
                0f,
                1f
            )

        // Delay and duration come from the snackbar in milliseconds; one set shares the same
        // timing and acceleration across all three fades.
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = duration.toLong()
        animatorSet.startDelay = delay.toLong()
        animatorSet.playTogether(iconFade, textFade, actionButtonFade)
        animatorSet.start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {

        // With animation off the children stay opaque while the snackbar container itself is
        // dismissed.
        if (!animationEnabled) {
            // directly hide children
            return
        }

        val iconFade =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.mb_snackbar_iv), View.ALPHA, 1f, 0f)
        val textFade =
            ObjectAnimator.ofFloat(findViewById<TextView>(R.id.mb_snackbar_tv), View.ALPHA, 1f, 0f)
        val actionButtonFade =
            ObjectAnimator.ofFloat(
                findViewById<AppCompatButton>(R.id.mb_snackbar_action_btn),
                View.ALPHA,
                1f,
                0f
            )

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = duration.toLong()
        animatorSet.startDelay = delay.toLong()
        animatorSet.playTogether(iconFade, textFade, actionButtonFade)
        animatorSet.start()
    }

    fun onShow() {
        // The cast requires the inner container's layout params to be LinearLayout.LayoutParams;
        // any other params type throws ClassCastException.
        val takenSpaceParams =
            findViewById<ConstraintLayout>(R.id.mb_snackbar_constraint_layout).layoutParams
                as LinearLayout.LayoutParams

        // Margins are added to the current value, so each call to onShow adds them once more; for
        // example, a top margin of 8 with an additional 16 becomes 24 after one call and 40 after
        // two.
        if (additionalTopMargin > 0 && position == MBSnackbarPosition.Top) {
            takenSpaceParams.topMargin += additionalTopMargin
        }
        if (additionalBottomMargin > 0 && position == MBSnackbarPosition.Bottom) {
            takenSpaceParams.bottomMargin += additionalBottomMargin
        }

        // Extended cleared the text's bottom link to hang the button beneath it; if no action
        // listener was ever set, the text is pinned back to the parent bottom so the container
        // still gets a lower edge.
        if (layoutType == MBSnackbarLayoutType.Extended
            && !findViewById<AppCompatButton>(R.id.mb_snackbar_action_btn)
                .hasOnClickListeners()) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.mb_snackbar_constraint_layout))
            constraintSet.connectToParentBottom(R.id.mb_snackbar_tv)
            constraintSet.setMarginVertical(
                R.id.mb_snackbar_tv,
                getDimenPx(R.dimen.mb_snackbar_tv_margin_vertical)
            )
            constraintSet.applyTo(findViewById(R.id.mb_snackbar_constraint_layout))
        }
    }

    private enum class Align {
        Top, Center, Bottom
    }

    /**
     * Outline alpha scales the shadow. A background alpha of 255 gives 1, 128 gives about 0.5, and
     * no background gives 0, so no shadow is drawn.
     */
    private class ShadowOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // BACKGROUND copies the outline shape from the view's background drawable.
            BACKGROUND.getOutline(view, outline)
            outline.alpha =
                if (view.background == null) 0f
                else view.background.alpha / 255f
        }
    }
}
