package com.ixtatia.mbuikit.widgets.edittexts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ixtatia.mbuikit.R

/**
 * A text field. Its look is the theme's mbEditTextStyle style.
 */
class MBEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbEditTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
