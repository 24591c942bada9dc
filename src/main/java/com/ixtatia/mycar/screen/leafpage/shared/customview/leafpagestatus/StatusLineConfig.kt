/*
 * Describes one status line. The text fields take a String or an Int string resource, isPending
 * and isWarning drive the spinner and the warning colour, and action picks which button
 * StatusLineView shows.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import kotlin.Unit

class StatusLineConfig(
    val textPrimary: Any? = null,
    val textSecondary: Any? = null,
    val isPending: Boolean? = null,
    val isWarning: Boolean? = null,
    val action: Action? = null
) {
    sealed class Action {
        class Info(
            val title: Any,
            val content: Any,
            val callback: (() -> Unit)? = null
        ) : Action()

        class Prolong(val callback: () -> Unit) : Action()
        class Next(val callback: () -> Unit) : Action()
    }
}
