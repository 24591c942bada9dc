package com.ixtatia.mbuikit.components.viewmodels

import androidx.lifecycle.ViewModel

/**
 * View model of [com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment]: the title
 * and message it shows.
 */
open class MBGenericDialogViewModel(val title: String?, val message: CharSequence?) : ViewModel()
