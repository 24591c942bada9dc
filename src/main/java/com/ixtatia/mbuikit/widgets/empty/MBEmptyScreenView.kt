/*
 * An empty-state container that inflates a fixed layout with an icon, title, description, primary
 * button and a slot for skeleton placeholders, and fills them from XML attributes or from its
 * public properties. Each public property setter stores the value and immediately pushes it into
 * the matching child view, hiding that child when the value is missing or blank. A private
 * gradient drawable fades from transparent at the top to the content background color.
 * dispatchDraw keeps moving that color's stop so it lands a fixed margin above the inner content
 * root. Clicks on the whole view and on the button are forwarded to the two listener interfaces.
 */
package com.ixtatia.mbuikit.widgets.empty

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.utils.extensions.getColor
import com.ixtatia.mbuikit.utils.extensions.getDimensionPixelSize
import com.ixtatia.mbuikit.utils.extensions.getResourceId
import com.ixtatia.mbuikit.utils.extensions.getString
import com.ixtatia.mbuikit.utils.extensions.obtainTypedArrayOrNull
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView

class MBEmptyScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Shares the icon view with drawable, so whichever of the two is assigned last decides the
     * image; setIcon(Int) hides the icon for any value not above zero, so the -1 default means no
     * icon.
     */
    var iconRes = -1
        set(value) {
            field = value
            setIcon(value)
        }

    /**
     * Null hides the icon view; a non-null drawable shows it and replaces any image set through
     * iconRes.
     */
    var drawable: Drawable? = null
        set(value) {
            field = value
            setIcon(value)
        }

    var titleText: CharSequence? = null
        set(value) {
            field = value
            setTitle(value)
        }

    var descriptionText: CharSequence? = null
        set(value) {
            field = value
            setDescription(value)
        }

    var buttonTitle: CharSequence? = null
        set(value) {
            field = value
            setPrimaryButtonTitle(value)
        }

    /**
     * Has no field of its own and reads and writes the gradient's end color, so a new value only
     * becomes visible when the gradient's bounds are set again. Zero (transparent) makes
     * dispatchDraw skip the gradient adjustment entirely.
     */
    private var contentBackgroundColor: Int
        get() = backgroundGradient.endColor
        set(value) {
            backgroundGradient.endColor = value
        }
    /**
     * Declared before the init block so it already exists when initView assigns
     * contentBackgroundColor.
     */
    private var backgroundGradient = BackgroundGradient()
    private val gradientBottomMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_unit_x6)
    }

    var listener: OnClickListener? = null

    var buttonListener: OnButtonClickListener? = null

    init {
        // Inflation must come first because every setter that initView triggers looks up children
        // with findViewById.
        inflate(context, R.layout.view_mb_empty_screen, this)
        initView(attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // adjust background gradient to have the bottom color precisely below the footer view.
        if (contentBackgroundColor != 0 && height > 0) {
            findViewById<ConstraintLayout>(R.id.root_empty_screen).also {
                // For example, a content root top of 600 px, a margin of 48 px and a view height
                // of 1200 px give (600 - 48) / 1200 = 0.46, and a negative result when the top
                // sits above the margin is clamped to 0 on the next line.
                val relativePosition = (it.top - gradientBottomMargin).toFloat() / height

                val endPosition = Math.max(0f, relativePosition)
                // Only re-attach when the stop moved or the drawable is not attached yet, so a
                // redraw does not trigger another redraw with the same value.
                if (backgroundGradient.adjustEndPositionRelative(endPosition) ||
                    findViewById<View>(R.id.view_background).background !== backgroundGradient
                ) {
                    // Re-attaching invalidates the view and causes another draw, so the guard
                    // above is what stops an endless redraw loop.
                    reAddBackground()
                }
            }
        }
    }

    private fun initView(attrs: AttributeSet?) {
        // The typed array may be null, which is why recycle is called with a safe call at the end.
        with(obtainTypedArrayOrNull(attrs, R.styleable.MBEmptyScreenView)) {
            // Assigned through the properties rather than their fields so each setter updates its
            // child view.
            iconRes = getResourceId(R.styleable.MBEmptyScreenView_emptyIcon, -1)
            titleText = getString(R.styleable.MBEmptyScreenView_emptyTitle, null)
            descriptionText = getString(R.styleable.MBEmptyScreenView_emptyText, null)

            val w = getDimensionPixelSize(R.styleable.MBEmptyScreenView_iconWidth, 0)
            val h = getDimensionPixelSize(R.styleable.MBEmptyScreenView_iconHeight, 0)
            // Each side becomes the larger of the minimum size resource and the attribute, so a
            // missing attribute (0) yields the minimum on that side.
            setIconSize(
                this@MBEmptyScreenView.resources.getDimensionPixelSize(R.dimen.mb_empty_screen_icon_min_size),
                w,
                h
            )

            // White doubles as the "not set" marker, so an explicit white tint is never applied.
            getColor(R.styleable.MBEmptyScreenView_iconTint, Color.WHITE).also {
                if (it != Color.WHITE) {
                    setIconTint(it)
                }
            }

            contentBackgroundColor =
                getColor(R.styleable.MBEmptyScreenView_contentBackgroundColor, Color.TRANSPARENT)

            // The private overload ignores 0, so without the attribute the skeleton slot stays
            // empty.
            setSkeletons(getResourceId(R.styleable.MBEmptyScreenView_skeletons, 0))

            this?.recycle()
        }

        // The listener is read at click time, so it can be assigned after construction.
        findViewById<MBPrimaryButton>(R.id.btn_primary).setOnClickListener {
            buttonListener?.onButtonClicked()
        }

        this.setOnClickListener {
            listener?.onEmptyScreenViewClicked()
        }
    }

    /**
     * Clears the slot before adding, so each call replaces earlier skeleton content, and null only
     * clears it.
     */
    fun setSkeletons(skeletonView: View?) {
        findViewById<FrameLayout>(R.id.root_skeletons).apply {
            removeAllViews()
            skeletonView?.let { addView(it) }
        }
    }

    private fun setSkeletons(@LayoutRes skeletonViewRes: Int) {
        if (skeletonViewRes != 0) {
            // Inflated with no parent, so the XML root's layout_* attributes are not applied and
            // addView gives it the FrameLayout's default params.
            inflate(context, skeletonViewRes, null).also {
                setSkeletons(it)
            }
        }
    }

    private fun setIcon(res: Int) {
        if (res > 0) {
            findViewById<ImageView>(R.id.iv_empty_icon).setImageResource(res)
            findViewById<ImageView>(R.id.iv_empty_icon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_empty_icon).visibility = View.GONE
        }
    }

    private fun setIcon(drawable: Drawable?) {
        findViewById<ImageView>(R.id.iv_empty_icon).setImageDrawable(drawable)
        findViewById<ImageView>(R.id.iv_empty_icon).visibility =
            if (drawable != null) View.VISIBLE else View.GONE
    }

    private fun setTitle(title: CharSequence?) {
        findViewById<MBHeadline4SerifTextView>(R.id.tv_empty_title).text = title
        // The text is always assigned, but a blank value such as "  " still hides the title.
        findViewById<MBHeadline4SerifTextView>(R.id.tv_empty_title).visibility =
            if (title != null && !title.isBlank()) View.VISIBLE else View.GONE
    }

    private fun setDescription(description: CharSequence?) {
        findViewById<MBBody1TextView>(R.id.tv_empty_text).text = description

        findViewById<MBBody1TextView>(R.id.tv_empty_text).visibility =
            if (description != null && !description.isBlank()) View.VISIBLE else View.GONE
    }

    private fun setPrimaryButtonTitle(title: CharSequence?) {
        findViewById<MBPrimaryButton>(R.id.btn_primary).text = title

        findViewById<MBPrimaryButton>(R.id.btn_primary).visibility =
            if (title != null && !title.isBlank()) View.VISIBLE else View.GONE
    }

    private fun setIconSize(minSizePix: Int, widthPix: Int, heightPix: Int) {

        // If the icon's current params are not ConstraintLayout params, they are replaced by fresh
        // wrap_content params before the size is applied.
        val layoutParams = findViewById<ImageView>(R.id.iv_empty_icon).layoutParams
                as? LayoutParams ?: LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.width = Math.max(minSizePix, widthPix)
        layoutParams.height = Math.max(minSizePix, heightPix)

        findViewById<ImageView>(R.id.iv_empty_icon).layoutParams = layoutParams
    }

    private fun setIconTint(@ColorInt color: Int) {
        findViewById<ImageView>(R.id.iv_empty_icon).setColorFilter(color)
    }

    private fun reAddBackground() {
        findViewById<View>(R.id.view_background).also {
            // View.setBackground returns early for the drawable it already holds, so clearing
            // first makes the view take it as new. It then sets bounds again, which rebuilds the
            // shader with the updated stop.
            it.background = null
            it.background = backgroundGradient
        }
    }

    interface OnClickListener {
        fun onEmptyScreenViewClicked()
    }

    interface OnButtonClickListener {
        fun onButtonClicked()
    }

    /**
     * The color and stop arrays are read only when setBounds builds a new LinearGradient, so
     * changing endColor or the end position shows only after bounds are set again.
     */
    private class BackgroundGradient : Drawable() {
        private val colors = intArrayOf(
            Color.TRANSPARENT,
            Color.TRANSPARENT
        )
        /**
         * The first stop stays at 0. Past the second stop, CLAMP extends the end color down to the
         * bottom edge.
         */
        private val positions = floatArrayOf(
            0f, 0f
        )
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        var endColor: Int
            get() = colors[1]
            set(value) {
                colors[1] = value
            }

        private var endPositionRelative: Float
            get() = positions[1]
            set(value) {
                positions[1] = value
            }

        /**
         * Reports whether the stop changed, which dispatchDraw uses to decide whether to re-attach
         * the drawable.
         */
        fun adjustEndPositionRelative(relativeValue: Float): Boolean =
            if (endPositionRelative != relativeValue) {
                endPositionRelative = relativeValue
                true
            } else {
                false
            }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            // Gradient runs vertically: x is fixed at left, and y goes from top to bottom.
            LinearGradient(
                left.toFloat(), top.toFloat(), left.toFloat(), bottom.toFloat(),
                colors, positions, Shader.TileMode.CLAMP
            ).also {
                paint.shader = it
            }
        }

        override fun draw(canvas: Canvas) {
            canvas.drawRect(bounds, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Always reports TRANSPARENT, whatever the colors are.
         */
        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSPARENT
    }
}
