package com.ixtatia.ris.enterprise.shared.ui.dialog

/** A dialog that closes itself when told, e.g. when the page it stands on is closed. */
interface DialogCloseable {
    fun onCloseButtonClicked(isClearingBackStack: Boolean = false)
}
