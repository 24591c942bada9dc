package com.ixtatia.mbuikit.widgets.sliders

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.ixtatia.mbuikit.R

/**
 * A slider. Its look is the theme's mbSliderStyle style.
 */
class MBSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbSliderStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr)
