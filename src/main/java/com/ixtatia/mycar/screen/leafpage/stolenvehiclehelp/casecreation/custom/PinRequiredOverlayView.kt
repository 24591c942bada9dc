/*
 * Inflates the fixed PIN-required overlay layout into a ConstraintLayout; it has no attributes or
 * behavior of its own.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mycar.R

class PinRequiredOverlayView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_svh_pin_required_overlay, this)
    }

}
