/*
 * Holds a dialog's title, optional content, button labels and dismiss callbacks; only the title is
 * required, and everything else defaults to null.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

open class InfoDialogConfig(
    open val title: String,
    val content: String? = null,
    open val buttonNegativeLabel: String? = null,
    open val buttonPositiveLabel: String? = null,
    open val onNegativeDismiss: ((Unit) -> Unit)? = null,
    open val onNeutralDismiss: ((Unit) -> Unit)? = null,
    open val onPositiveDismiss: ((Unit) -> Unit)? = null,
)
