/*
 * Builds one fixed journey row from a JourneyViewVal while the view is being created, and changes
 * none of it afterwards. The secondary constructors pass a null AttributeSet and a zero style to
 * the primary one, so every instance needs a config and is made in code.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewValState
import com.ixtatia.mycar.screen.shared.binding.setWarningColor
import kotlinx.android.synthetic.main.view_journey_line.view.*

class JourneyLineView(
    ctx: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    config: JourneyViewVal
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_journey_line, this)
        text_label.text = config.label
        text_value.text = config.displayValue
        // With no icon, the image from the layout stays.
        config.icon?.let {
            img_icon.setImageResource(it)
        }
        // Only the WARNING state changes the value colour. Other states keep the colour from the
        // layout.
        if (config.state == JourneyViewValState.WARNING) {
            text_value.setWarningColor(true)
        }
    }

    constructor(context: Context, config: JourneyViewVal) : this(context, null, config)
    constructor(context: Context, set: AttributeSet?, config: JourneyViewVal) : this(
        context,
        set,
        0,
        config
    )
}
