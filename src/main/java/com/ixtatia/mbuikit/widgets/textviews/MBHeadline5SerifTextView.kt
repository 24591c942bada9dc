package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Headline 5, serif text appearance. Its look is the theme's mbHeadline5SerifTextViewStyle style.
 */
class MBHeadline5SerifTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbHeadline5SerifTextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
