/*
 * Keeps the chip's look in step with its checked state. Each setChecked call passes through to
 * CompoundButton, then swaps the text color and background drawable between the selected and
 * unselected resources.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import com.ixtatia.ris.enterprise.shared.R

/**
 * Input chip whose text color and background drawable change between
 * the checked and unchecked states.
 * */
class InputChipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attributeSet, defStyleAttr) {


    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        updateUiForCheckedStatus(checked)
    }

    private fun updateUiForCheckedStatus(checked: Boolean) {
        if (checked) {
            setTextColor(ContextCompat.getColor(context, R.color.mb_button_primary_background))
            setBackgroundResource(R.drawable.bg_chip)
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setBackgroundResource(R.drawable.bg_chip_unselected)
        }
        // Padding is reapplied after every background swap, because a new background drawable can
        // replace the view's padding. Both states end with the default margin on the left and
        // right and no vertical padding.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            0,
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            0
        )

    }
}
