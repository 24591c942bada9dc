package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ixtatia.mbuikit.R

/**
 * A further action shown as text only. Its look is the theme's mbSecondaryTextButtonStyle style.
 */
class MBSecondaryTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbSecondaryTextButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
