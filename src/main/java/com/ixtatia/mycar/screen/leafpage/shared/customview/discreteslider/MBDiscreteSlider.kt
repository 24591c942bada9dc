/*
 * A SeekBar that always applies the MBSliderStyleDiscrete style, whether built from code or from
 * XML attributes.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

import com.ixtatia.mycar.R

class MBDiscreteSlider : SeekBar {

    constructor(context: Context) : super(context, null, 0, R.style.MBSliderStyleDiscrete)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, R.style.MBSliderStyleDiscrete)
}
