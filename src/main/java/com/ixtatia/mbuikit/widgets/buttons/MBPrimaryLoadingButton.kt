/*
 * A filled button that can show a spinning indicator and ignore clicks while its action runs.
 */
package com.ixtatia.mbuikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import com.ixtatia.mbuikit.R

/**
 * An [MBPrimaryButton] that shows while its action is processing.
 */
class MBPrimaryLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbPrimaryButtonStyle
) : MBPrimaryButton(context, attrs, defStyleAttr) {

    private val indicator = ProcessingIndicator(this)

    /**
     * Pass true when the action starts and false once it ends.
     */
    fun setIsProcessing(isProcessing: Boolean) {
        indicator.setProcessing(isProcessing)
    }
}
