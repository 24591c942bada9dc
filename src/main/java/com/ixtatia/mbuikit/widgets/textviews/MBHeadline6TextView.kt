package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Headline 6 text appearance. Its look is the theme's mbHeadline6TextViewStyle style.
 */
class MBHeadline6TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbHeadline6TextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
