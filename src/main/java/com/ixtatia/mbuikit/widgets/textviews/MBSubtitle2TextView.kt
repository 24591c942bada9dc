package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Subtitle 2 text appearance. Its look is the theme's mbSubtitle2TextViewStyle style.
 */
class MBSubtitle2TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbSubtitle2TextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
