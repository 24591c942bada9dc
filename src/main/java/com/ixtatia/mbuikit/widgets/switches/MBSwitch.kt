package com.ixtatia.mbuikit.widgets.switches

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.ixtatia.mbuikit.R

/**
 * An on/off switch. Its look is the theme's mbSwitchStyle style.
 */
class MBSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbSwitchStyle
) : SwitchCompat(context, attrs, defStyleAttr)
