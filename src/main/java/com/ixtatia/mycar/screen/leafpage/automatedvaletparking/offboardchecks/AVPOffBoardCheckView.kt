/*
 * Shows one off-board check row made of a status icon and a label. The layout is inflated into the
 * view itself at construction. setup then makes the row visible and picks the label color and icon
 * from the config's warning flag.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setColor
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

import kotlinx.android.synthetic.main.view_avp_offboard_checks.view.*

class AVPOffBoardCheckView @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    init {
        // Passing this as root attaches the inflated children, which the synthetic view references
        // in setup look up.
        inflate(getContext(), R.layout.view_avp_offboard_checks, this)
    }

    fun setup(config: OffBoardCheckViewConfig) {
        visibility = View.VISIBLE
        txt_off_board_label.text = config.label
        if (config.isWarning) {
            txt_off_board_label.setColor(R.color.black)
            iv_off_board_status.setSrcImageDrawable(R.drawable.ic_parking_avp_checkbox_unchecked)
        } else {
            txt_off_board_label.setColor(R.color.avp_off_board_check_color)
            iv_off_board_status.setSrcImageDrawable(R.drawable.ic_parking_avp_checkbox_checked)
            // Only the checked icon is tinted, and it takes the same color as its label.
            iv_off_board_status.setColorFilter(ContextCompat.getColor(context, R.color.avp_off_board_check_color))
        }
    }
}
