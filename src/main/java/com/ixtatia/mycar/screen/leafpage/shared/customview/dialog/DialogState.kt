/*
 * Lists the three states LoadingErrorDialog can display, each carrying a title and message shown
 * as text.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialog

sealed class DialogState {
    class LoadingState(val title: String, val message: String) : DialogState()
    class RetryErrorState(val title: String, val message: String) : DialogState()
    class FatalErrorState(val title: String, val message: String) : DialogState()
}
