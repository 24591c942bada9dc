/*
 * Drives the processing state of a loading button: each button owns one indicator, and
 * setProcessing switches the spinner drawable and the button's clickability together.
 */
package com.ixtatia.mbuikit.widgets.buttons

import android.widget.Button
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * While processing, a loading button shows a spinning indicator before its text and takes no
 * clicks.
 */
internal class ProcessingIndicator(private val button: Button) {

    /**
     * Colour and size come from the button once, at creation; later changes to its text colour or
     * size do not reach the spinner.
     */
    private val drawable = CircularProgressDrawable(button.context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(button.currentTextColor)
        val size = button.textSize.toInt()
        setBounds(0, 0, size, size)
    }

    var isProcessing = false
        private set

    fun setProcessing(processing: Boolean) {
        isProcessing = processing
        // Both branches set all four compound drawables, so an icon otherwise set on the button
        // does not survive a processing cycle.
        button.isClickable = !processing
        if (processing) {
            button.setCompoundDrawablesRelative(drawable, null, null, null)
            drawable.start()
        } else {
            drawable.stop()
            button.setCompoundDrawablesRelative(null, null, null, null)
        }
    }
}
