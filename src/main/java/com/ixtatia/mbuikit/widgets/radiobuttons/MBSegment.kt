package com.ixtatia.mbuikit.widgets.radiobuttons

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.utils.extensions.getDimenPx
import com.ixtatia.mbuikit.widgets.imageviews.CheckableImageView

/**
 * MBRadioSegmentedControl.
 * Description:  A particular segment included in segmented control which displays two or three button sets.
 */
class MBSegment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RadioCheckable {

    /**
     * Contains possible positions of the segment relative to others.
     */
    private enum class Position {
        /**
         * Means this is the first segment (i.e. index 0).
         */
        LEFT,
        /**
         * Means this is the segment in center (no matter how many segments does the control have)
         */
        CENTER,
        /**
         * Means this is the last segment in a control.
         */
        RIGHT
    }

    /**
     * Relative position of the element in a control.
     */
    private var position: Position = Position.LEFT
    private val listeners = mutableListOf<RadioCheckable.OnCheckedChangeListener>()
    private val textBounds = Rect()

    private var icon: Drawable? = null
    private var label: String? = null
    private var checked: Boolean = false

    init {
        // The enabled state is kept here and applied only at the end of init, after inflation, so
        // that the setEnabled override also reaches the inflated children.
        var enabled = isEnabled
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MBSegment, 0, 0
        )
        val positionIndex = ta.getInteger(R.styleable.MBSegment_position, Position.LEFT.ordinal)
        // The attribute value is used as an ordinal: 0 is LEFT, 1 is CENTER, 2 is RIGHT. Any other
        // value throws here.
        position = Position.values()[positionIndex]
        icon = ta.getDrawable(R.styleable.MBSegment_icon)
        label = ta.getString(R.styleable.MBSegment_android_text)
        checked = ta.getBoolean(R.styleable.MBSegment_android_checked, false)
        enabled = ta.getBoolean(R.styleable.MBSegment_android_enabled, isEnabled)
        ta.recycle()

        // The layout is attached to this view, so the findViewById calls below find the icon and
        // text as children of this segment.
        LayoutInflater.from(context).inflate(R.layout.mb_segment, this, true)

        ensureHorizontalPadding()

        isClickable = true
        isFocusable = true

        when (position) {
            Position.LEFT -> setBackgroundResource(R.drawable.mb_segment_left)
            Position.CENTER -> setBackgroundResource(R.drawable.mb_segment_center)
            Position.RIGHT -> setBackgroundResource(R.drawable.mb_segment_right)
        }
        if (icon != null) {
            findViewById<CheckableImageView>(R.id.icon).setImageDrawable(icon)
            findViewById<CheckableImageView>(R.id.icon).imageTintList = ContextCompat.getColorStateList(context, R.color.mb_segment_element_tint)
        } else {
            findViewById<CheckableImageView>(R.id.icon).visibility = View.GONE
        }
        if (label != null) {
            findViewById<CheckedTextView>(R.id.text).text = label
            findViewById<CheckedTextView>(R.id.text).setTextColor(ContextCompat.getColorStateList(context,R.color.mb_segment_element_tint))
        } else {
            findViewById<CheckedTextView>(R.id.text).visibility = View.GONE
        }
        // This must stay after inflation; the override copies the state to the children that exist
        // at this point.
        isEnabled = enabled
    }

    /**
     * Ensures a default horizontal padding. Applies only if no horizontal padding has been already set.
     */
    private fun ensureHorizontalPadding() {
        val defaultHorizontalPadding = getDimenPx(R.dimen.mb_unit_x2)
        // A padding of 0 counts as unset, so an explicit 0 is also replaced by the default.
        val start = if (paddingStart > 0) paddingStart else defaultHorizontalPadding
        val end = if (paddingEnd > 0) paddingEnd else defaultHorizontalPadding
        setPadding(start, paddingTop, end, paddingBottom)
    }

    /**
     * Enable or disable the segment and all of its children.
     *
     * @param enabled The desired enabled state of the control.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children are updated.
        children.forEach { it.isEnabled = enabled }
    }

    /**
     * [View] override to support the "checked" flag.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * [View] override that checks this segment on click if it is not checked yet.
     */
    override fun performClick(): Boolean {
        // Clicking a segment that is already checked leaves it checked. Click listeners still run
        // through super.
        if (!checked) {
            toggle()
        }
        return super.performClick()
    }

    /**
     * Indicator whether this segment is currently chosen.
     */
    override fun isChecked() = checked

    /**
     * Inverts the checked state of this segment.
     */
    override fun toggle() {
        isChecked = !checked
    }

    /**
     * Background and other UI elements will be reflected accordingly. Also, all attached
     * listeners will be notified if value is changed.
     */
    override fun setChecked(checked: Boolean) {
        // This does nothing when the state is unchanged, so listeners are only told about real
        // changes. refreshDrawableState makes onCreateDrawableState run again, which updates the
        // background.
        if (this.checked != checked) {
            this.checked = checked
            findViewById<CheckedTextView>(R.id.text).isChecked = checked
            findViewById<CheckableImageView>(R.id.icon).setChecked(checked)
            refreshDrawableState()
            // The list is iterated in place, so a listener must not add or remove listeners from
            // inside its callback.
            listeners.forEach {
                it.onCheckedChanged(this, this.checked)
            }
        }
    }

    /**
     * Adds a [OnCheckedChangeListener] to this instance. The listener will be invoked
     * when the selected state changes.
     */
    override fun addOnCheckChangeListener(onCheckedChangeListener: RadioCheckable.OnCheckedChangeListener) {
        listeners.add(onCheckedChangeListener)
    }

    /**
     * Removes the given from this instance
     *
     * @param onCheckedChangeListener The listener to remove
     */
    override fun removeOnCheckChangeListener(onCheckedChangeListener: RadioCheckable.OnCheckedChangeListener) {
        listeners.remove(onCheckedChangeListener)
    }

    /**
     * Returns the text size in pixels.
     *
     * @return The text size in pixels
     */
    @Px
    internal fun currentTextSizePx(): Float {
        return findViewById<CheckedTextView>(R.id.text).paint.textSize
    }

    /**
     * Forcibly sets text size to the one provided.
     *
     * @param [newTextSize] The new size, in pixels, to set the size of the text to
     */
    internal fun forceTextSizePx(@Px newTextSize: Float) {
        // COMPLEX_UNIT_PX applies the value as raw pixels, with no density or font scaling.
        findViewById<CheckedTextView>(R.id.text).setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
    }

    /**
     * Scales down the text iteratively, until its width is smaller than its current width
     * reduced by [amountOfPx].
     *
     * @param amountOfPx The amount of pixels, by which the text width should shrink
     *
     * @return The final size of the text in pixels
     */
    internal fun downscale(@Px amountOfPx: Int): Float {
        // This holds a target width in px, not a text size. For example, a text measured at 121 px
        // with amountOfPx 20 gives a target of 101. The loop then shrinks the size by 3 px per
        // pass until the measured width drops below 101.
        val targetTextSize = measureTextWidth() - amountOfPx
        var newTextSize = findViewById<CheckedTextView>(R.id.text).textSize
        // If the target is zero or less, no shrinking happens and the current size is returned.
        if (targetTextSize <= 0) {
            return newTextSize
        }

        // The loop body runs at least once, so the size always drops by at least one step.
        do {
            newTextSize -= TEXT_SCALING_STEP_PX
            // Only the paint changes here, and this is enough for measureTextWidth to see the new
            // size on each pass.
            findViewById<CheckedTextView>(R.id.text).paint.textSize = newTextSize
        } while (measureTextWidth() >= targetTextSize && newTextSize > TEXT_SCALING_STEP_PX)

        measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )

        return newTextSize
    }

    /**
     * Measures and returns width in pixels of the text segment has.
     */
    @Px
    private fun measureTextWidth(): Int {
        // A null text is measured as an empty string.
        val text = findViewById<CheckedTextView>(R.id.text).text?.toString() ?: ""
        findViewById<CheckedTextView>(R.id.text).paint.getTextBounds(text, 0, text.length , textBounds)
        // Because of getTextBounds behavior
        return textBounds.width() + 1
    }

    companion object {

        /**
         * Scaling down text size step in px (the lower the step, the slower scaling-down will be,
         * yet also the more precise it will be too). Each attempt to scale down the text is only
         * able to make it smaller by [TEXT_SCALING_STEP_PX] pixel(s).
         */
        private const val TEXT_SCALING_STEP_PX: Int = 3

        /**
         * Used in [onCreateDrawableState].
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
