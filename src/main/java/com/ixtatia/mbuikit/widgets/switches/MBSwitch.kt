package com.ixtatia.mbuikit.widgets.switches

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import com.ixtatia.mbuikit.R

/**
 * An on/off switch, a platform [Switch]. Its look is the theme's mbSwitchStyle style.
 */
class MBSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbSwitchStyle
) : Switch(context, attrs, defStyleAttr)
