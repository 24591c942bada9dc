package com.ixtatia.mycar.shared.popup.bulletpoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The factory that creates the ViewModel for the Bullet point view dialog.
 */
class MBBulletPointDialogViewModelFactory(
    private val title: String?,
    private val msg: CharSequence?,
    private val bulletPointList: ArrayList<String>?
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds MBBulletPointDialogViewModel, so request only that
        // class.
        return MBBulletPointDialogViewModel(title, msg, bulletPointList) as T
    }

}
