@file:JvmName("EditTextKt")

package com.ixtatia.mbappfamily.utils.bindings

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.ixtatia.mbappfamily.utils.extensions.hideKeyboard

/** Told when the keyboard was closed with its done key. */
interface OnKeyboardClosedListener {
    fun onKeyboardClosed()
}

/** The keyboard's done key closes it and tells [listener]. */
@BindingAdapter("onKeyboardClosed")
fun closeKeyboardOnDone(view: EditText, listener: OnKeyboardClosedListener?) {
    view.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(view)
            view.clearFocus()
            listener?.onKeyboardClosed()
            true
        } else {
            false
        }
    }
}
