package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ixtatia.mbuikit.R

/**
 * The main action of a screen: a filled button. Its look is the theme's mbPrimaryButtonStyle style.
 */
open class MBPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbPrimaryButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
