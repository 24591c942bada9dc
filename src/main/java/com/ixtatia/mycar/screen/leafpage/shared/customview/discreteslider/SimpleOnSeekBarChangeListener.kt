/*
 * Lets implementers handle only onProgressChanged, because both touch-tracking callbacks default
 * to empty bodies.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider

import android.widget.SeekBar

interface SimpleOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
