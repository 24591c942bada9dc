/*
 * Extends the generic dialog view model with checkbox texts and a checked flag that starts at
 * false.
 */
package com.ixtatia.mycar.shared.popup.checkbox

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

class MBCheckBoxDialogViewModel(
    title: String?,
    val msg: CharSequence?,
    val checkboxText: String?,
    val spannableText: CharSequence?
) : MBGenericDialogViewModel(title, msg) {

    val checked: MutableLiveData<Boolean?> = MutableLiveData(false)

    fun onCheckBoxClicked(checked: Boolean) {
        // postValue applies the value asynchronously on the main thread.
        this.checked.postValue(checked)
    }
}
