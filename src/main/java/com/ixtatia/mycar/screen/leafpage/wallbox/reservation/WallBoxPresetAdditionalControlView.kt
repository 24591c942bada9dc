/*
 * Custom AdditionalControlView whose methods reach into the child DoubleTextRow with id
 * double_text_row and, for clicks and enabled state, into that row's right TextView txt_right.
 * Each call looks the views up again rather than caching them, so the row must already be present
 * in the hierarchy when any method runs.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.reservation

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow.DoubleTextRow
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView

class WallBoxPresetAdditionalControlView : AdditionalControlView {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Registers the callback on the right text and then marks it clickable, so a later
     * setTextClickable(false) stops clicks without removing the listener.
     */
    fun setTextOnClickListener(callback: () -> Unit) {
        findViewById<DoubleTextRow>(R.id.double_text_row).findViewById<TextView>(R.id.txt_right)
            .setOnClickListener { callback.invoke() }
        setTextClickable(true)
    }


    @Deprecated("It's already black, please remove this function")
    fun setArrowBlack() {
    }

    /**
     * Goes through the row's own setRightVisible rather than the TextView directly.
     */
    fun setTextVisibility(isVisible: Boolean) {
        findViewById<DoubleTextRow>(R.id.double_text_row).setRightVisible(isVisible)
    }

    fun setTextClickable(isClickable: Boolean) {
        findViewById<DoubleTextRow>(R.id.double_text_row).findViewById<TextView>(R.id.txt_right)
            .isClickable = isClickable
    }

    /**
     * ViewGroup does not pass its enabled state to children, so the right text is updated
     * explicitly to match.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<DoubleTextRow>(R.id.double_text_row).findViewById<TextView>(R.id.txt_right)
            .isEnabled = enabled
    }
}
