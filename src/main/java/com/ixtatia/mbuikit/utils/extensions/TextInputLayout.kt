/*
 * Switches a Material TextInputLayout between an error look and a normal look by recoloring the
 * hint and changing the end icon. In the error state, setErrorIcon tints the icon according to
 * focus, and a non-empty error text is shown in a long Toast when the icon is tapped or
 * long-pressed. The normal state clears the icon, its tint and both listeners.
 */
package com.ixtatia.mbuikit.utils.extensions

import android.content.res.ColorStateList
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.R
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.showMBError(isVisible: Boolean, error: CharSequence?, isFocused: Boolean) {
    if (isVisible) {
        defaultHintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mb_edittext_error_color))
        endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_error)
        endIconMode = TextInputLayout.END_ICON_CUSTOM
        setErrorIcon(isFocused)

        if (!error.isNullOrEmpty()) {
            setEndIconOnClickListener { showErrorMessage(this@showMBError, error) }
            setEndIconOnLongClickListener { showErrorMessage(this@showMBError, error); true }
        }
    } else {
        defaultHintTextColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mb_edittext_hint_color_unfocused))
        endIconDrawable = null
        endIconMode = TextInputLayout.END_ICON_NONE
        setEndIconTintList(null)
        setEndIconOnClickListener(null)
        setEndIconOnLongClickListener(null)
    }

    // This runs in both states, so the focused hint always uses the accent color.
    hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mb_accent_primary))
}

fun TextInputLayout.setErrorIcon(isFocused: Boolean) {
    // A focused field gets the accent tint; otherwise the icon gets the error tint.
    val colorRes = if (isFocused) R.color.mb_accent_primary else R.color.mb_edittext_error_color
    setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}

private fun showErrorMessage(textInputLayout: TextInputLayout, error: CharSequence?) {
    Toast.makeText(textInputLayout.context, error, Toast.LENGTH_LONG).show()
}
