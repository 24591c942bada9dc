package com.ixtatia.mbuikit.components.viewmodels

import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton

/**
 * View model of [com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment]: the title
 * and message it shows, and its buttons (positive, negative, neutral ones).
 */
open class MBGenericDialogViewModel(val title: String?, val message: CharSequence?) : ViewModel() {
    var buttons: Triple<TypedDialogButton<*>?, TypedDialogButton<*>?, List<TypedDialogButton<*>>>? = null
}
