package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Headline 4 text appearance. Its look is the theme's mbHeadline4TextViewStyle style.
 */
class MBHeadline4TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbHeadline4TextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
