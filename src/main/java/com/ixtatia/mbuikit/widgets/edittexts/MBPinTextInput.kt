/*
 * A numeric, masked PIN field whose length limit follows inputLength, which the inputLength
 * binding adapter can set, and whose text reaches a single PinListener after every edit.
 */
package com.ixtatia.mbuikit.widgets.edittexts

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.utils.extensions.SimpleTextWatcher

/**
 * A field for a numeric PIN of [inputLength] digits, hidden while typed. The listener gets the PIN
 * after every change.
 */
class MBPinTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbEditTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface PinListener {
        fun onPinChanged(pin: String)
    }

    private var pinListener: PinListener? = null

    var inputLength: Int = 0
        set(value) {
            field = value
            // Replaces the whole filter list, including filters from XML; 4 keeps at most four
            // characters, and zero or less allows any length.
            filters = if (value > 0) arrayOf(InputFilter.LengthFilter(value)) else emptyArray()
        }

    init {
        // Number class with password variation gives a digit keyboard and masks what is typed.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Fires for every edit, so the listener also gets partial PINs and the empty
                // string and decides itself when the PIN is complete.
                pinListener?.onPinChanged(s.toString())
            }
        })
    }

    /**
     * One listener only: a new one replaces the old, and null stops the callbacks.
     */
    fun setPinListener(listener: PinListener?) {
        pinListener = listener
    }
}
