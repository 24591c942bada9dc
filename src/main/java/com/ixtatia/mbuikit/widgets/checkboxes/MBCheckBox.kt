package com.ixtatia.mbuikit.widgets.checkboxes

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.ixtatia.mbuikit.R

/**
 * A check box. Its look is the theme's mbCheckBoxStyle style.
 */
class MBCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbCheckBoxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr)
