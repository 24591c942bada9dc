package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Caption text appearance. Its look is the theme's mbCaptionTextViewStyle style.
 */
class MBCaptionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbCaptionTextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
