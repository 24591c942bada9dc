/*
 * Binds the layout attribute inputLength to the PIN field's length limit.
 */
package com.ixtatia.mbuikit.utils.bindings

import androidx.databinding.BindingAdapter
import com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput

@BindingAdapter("inputLength")
fun setInputLength(view: MBPinTextInput, length: Int) {
    view.inputLength = length
}
