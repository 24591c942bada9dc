/*
 * Lists the buttons of an action bar, whose type defaults to slider.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

data class ActionBarConfig(
	val items: List<ActionButtonConfig>,
	val type: ButtonType = ButtonType.SLIDER,
)
