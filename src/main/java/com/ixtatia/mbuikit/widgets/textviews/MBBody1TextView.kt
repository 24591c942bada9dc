package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Body 1 text appearance. Its look is the theme's mbBody1TextViewStyle style.
 */
class MBBody1TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbBody1TextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
