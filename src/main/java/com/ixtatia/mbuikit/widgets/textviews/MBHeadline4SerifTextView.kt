package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Headline 4, serif text appearance. Its look is the theme's mbHeadline4SerifTextViewStyle style.
 */
class MBHeadline4SerifTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbHeadline4SerifTextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
