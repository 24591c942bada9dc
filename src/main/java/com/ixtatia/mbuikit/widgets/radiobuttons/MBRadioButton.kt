package com.ixtatia.mbuikit.widgets.radiobuttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.ixtatia.mbuikit.R

/**
 * A radio button. Its look is the theme's mbRadioButtonStyle style.
 */
class MBRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbRadioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr)
