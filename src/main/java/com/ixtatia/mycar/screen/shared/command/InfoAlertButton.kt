/*
 * Pairs a dialog button's text and style with an optional callback taking Unit, which is null by
 * default.
 */
package com.ixtatia.mycar.screen.shared.command

import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle

data class InfoAlertButton(val text: String, val dialogButtonStyle: DialogButtonStyle, val onDismiss: ((Unit) -> Unit)? = null)
