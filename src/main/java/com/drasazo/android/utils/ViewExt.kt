/*
 * Moves focus to another view once an EditText is filled to its length limit.
 */
package com.drasazo.android.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

internal fun EditText.changeFocusOnMaxLengthTo(nextView: View) {
    var maxLength = 0
    // If several LengthFilters are set, the last one wins; with none, maxLength stays 0 and no
    // listener is added.
    filters.forEach {
        if (it is InputFilter.LengthFilter) {
            maxLength = it.max
        }
    }
    if (maxLength > 0) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // With a limit of 4, typing the fourth character moves focus, and later edits that
                // keep the length at 4 or more request focus again.
                if (s != null && s.length >= maxLength) {
                    nextView.requestFocus()
                }
            }
        })
    }
}
