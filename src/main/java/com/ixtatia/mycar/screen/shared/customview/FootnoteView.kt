/*
 * A compound view that inflates a footnote layout into itself and shows an icon, a text and a
 * background color. Initial values come from the FootnoteView XML attributes. When an attribute is
 * missing, it falls back to an info icon, empty text and a grey background. setup() later replaces
 * all three through the same private setters. The icon and background setters ignore -1 and keep
 * the current value, while the text setter always overwrites.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R

/**
 * defStyleAttr is used only when reading the styled attributes.
 */
class FootnoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs) {

    /**
     * A value of -1 for the icon or background tells the setters to leave that part unchanged.
     */
    companion object {
        private const val NO_BACKGROUND = -1
        @DrawableRes private const val NO_ICON = -1
        @DrawableRes private const val DEFAULT_ICON = R.drawable.ic_info_filled_active
        @ColorRes private const val DEFAULT_BACKGROUND = R.color.mb_grey4
        private const val NO_TEXT = ""
    }

    init {
        // Inflation must happen before the attributes are applied, because the setters find their
        // child views by id.
        LayoutInflater.from(context).inflate(R.layout.layout_footnote, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FootnoteView, defStyleAttr, 0)
        try {
            // Attribute indices within R.styleable.FootnoteView: 0 text, 1 background, 2 icon
            setFootnoteIcon(typedArray.getResourceId(2, R.drawable.ic_info_filled_active))
            setFootnoteText(typedArray.getString(0) ?: NO_TEXT)
            setFootnoteBackground(typedArray.getResourceId(1, R.color.mb_grey4))
        } catch (e: Exception) {
            MBLoggerKit.e("Can't inflate FootnoteView", throwable = e)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Calling setup() with no arguments resets the view to the default icon, empty text and grey
     * background.
     */
    fun setup(@DrawableRes iconResId: Int = DEFAULT_ICON, text: String = NO_TEXT, @ColorRes colorResId: Int = DEFAULT_BACKGROUND) {
        setFootnoteIcon(iconResId)
        setFootnoteText(text)
        setFootnoteBackground(colorResId)
    }

    private fun setFootnoteIcon(@DrawableRes icon: Int) {
        if (icon != NO_ICON) {
            (findViewById<ImageView>(R.id.img_footnote)).setImageResource(icon)
        }
    }

    /**
     * There is no sentinel for text, so an empty string clears it.
     */
    private fun setFootnoteText(text: String) {
        findViewById<TextView>(com.ixtatia.ris.mercedesme.kr.android.R.id.txt_footnote).text = text
    }

    /**
     * The background is a color resource id, resolved through ContextCompat.
     */
    private fun setFootnoteBackground(@ColorRes background: Int) {
        if (background != NO_BACKGROUND) {
            (findViewById<ConstraintLayout>(R.id.layout_footnote)).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    background
                )
            )
        }
    }
}
