/*
 * Stacks an MBPrimaryButton and an MBLoadingSpinner in a FrameLayout so the button can swap its
 * label for a spinner. buttonText keeps the label while it is blanked, and isLoading(false)
 * restores it. Click listeners and the enabled state are forwarded to the inner button, since taps
 * land on it rather than the frame.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R

class MBPrimaryButtonWithProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var buttonText: String? = null
    /**
     * Assigning this property directly changes no views. Use the isLoading function to update the
     * UI.
     */
    var isLoading = false

    init {
        inflate(context, R.layout.view_primary_button_with_progress, this)
        initAttr(attrs)
    }

    private fun initAttr(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MBPrimaryButtonWithProgress)
        try {
            buttonText = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
        findViewById<MBPrimaryButton>(R.id.primary_button).text = buttonText
        // Starts in the idle state, with the spinner gone and the button enabled and labelled.
        isLoading(false)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        findViewById<MBPrimaryButton>(R.id.primary_button).setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<MBPrimaryButton>(R.id.primary_button).isEnabled = enabled
    }

    /**
     * Loading disables the button and clears its text. Leaving loading re-enables it, which
     * overrides any earlier setEnabled(false).
     */
    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        if (isLoading) {
            findViewById<MBLoadingSpinner>(R.id.primary_button_progress).visibility = View.VISIBLE
            findViewById<MBPrimaryButton>(R.id.primary_button).apply {
                this.isEnabled = false
                setText(null)
            }
        } else {
            findViewById<MBLoadingSpinner>(R.id.primary_button_progress).visibility = View.GONE
            findViewById<MBPrimaryButton>(R.id.primary_button).apply {
                this.isEnabled = true
                text = buttonText
            }
        }
    }

    fun setTextResource(resource: Int) {
        buttonText = resources.getString(resource)
        // While loading, the new label is only stored. It appears when isLoading(false) restores
        // buttonText.
        if (!isLoading) {
            findViewById<MBPrimaryButton>(R.id.primary_button).text = buttonText
        }
    }
}
