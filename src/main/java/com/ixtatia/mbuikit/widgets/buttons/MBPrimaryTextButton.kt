package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.ixtatia.mbuikit.R

/**
 * A main action shown as text only. Its look is the theme's mbPrimaryTextButtonStyle style.
 */
class MBPrimaryTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbPrimaryTextButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
