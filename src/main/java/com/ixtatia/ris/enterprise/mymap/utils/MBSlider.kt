/*
 * Data-binding adapters for the MBSlider widget: one forwards the slider's progress to a bound
 * lambda, and the other toggles whether the slider is enabled.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.widget.SeekBar

import androidx.databinding.BindingAdapter

object MBSlider {

    @JvmStatic
    @BindingAdapter("android:sliderListener")
    fun enable(
        view: com.ixtatia.mbuikit.widgets.sliders.MBSlider,
        onRelease: (progress: Int) -> Unit?,
    ) {
        view.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs on every progress change, whether made by the user or set in code, since
                // fromUser is not checked; a null seekBar reports 0.
                onRelease.invoke(seekBar?.progress ?: 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                //Nothing to do here
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //Nothing to do here
            }

        })
    }

    @JvmStatic
    @BindingAdapter("android:sliderEnable")
    fun sliderEnable(view: com.ixtatia.mbuikit.widgets.sliders.MBSlider, isEnable: Boolean) {
        view.isEnabled = isEnable
    }
}
