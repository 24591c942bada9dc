package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ixtatia.mbuikit.R

/**
 * A further action: an outlined button. Its look is the theme's mbSecondaryButtonStyle style.
 */
open class MBSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbSecondaryButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
