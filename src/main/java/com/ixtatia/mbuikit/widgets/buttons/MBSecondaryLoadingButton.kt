/*
 * An outlined button that can show a spinning indicator and ignore clicks while its action runs.
 */
package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import com.ixtatia.mbuikit.R

/**
 * An [MBSecondaryButton] that shows while its action is processing.
 */
class MBSecondaryLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbSecondaryButtonStyle
) : MBSecondaryButton(context, attrs, defStyleAttr) {

    private val indicator = ProcessingIndicator(this)

    /**
     * Pass true when the action starts and false once it ends.
     */
    fun setIsProcessing(isProcessing: Boolean) {
        indicator.setProcessing(isProcessing)
    }
}
