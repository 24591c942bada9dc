package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Overline text appearance. Its look is the theme's mbOverlineTextViewStyle style.
 */
class MBOverlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbOverlineTextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
