package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixtatia.mbuikit.R

/**
 * Text in the Body 2 text appearance. Its look is the theme's mbBody2TextViewStyle style.
 */
class MBBody2TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbBody2TextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
