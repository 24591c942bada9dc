/*
 * Lets a ViewModelProvider build the checkbox dialog view model from the four values given to this
 * factory's constructor.
 */
package com.ixtatia.mycar.shared.popup.checkbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MBCheckBoxDialogViewModelFactory(
    private val title: String?,
    private val msg: CharSequence?,
    private val checkboxText: String?,
    private val spannableText: CharSequence?
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so every request gets an MBCheckBoxDialogViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return MBCheckBoxDialogViewModel(
            title,
            msg,
            checkboxText,
            spannableText
        ) as T
    }
}
