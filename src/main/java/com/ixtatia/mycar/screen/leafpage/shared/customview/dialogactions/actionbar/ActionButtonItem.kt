/*
 * Pairs a button's config with its text view, which may be null.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.widget.TextView

data class ActionButtonItem(
    val view: TextView?,
    val actionButtonConfig: ActionButtonConfig
)
