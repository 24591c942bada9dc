/*
 * Declares a hook that receives the config of a selected action button.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

interface SlideCallback {
    fun onActionButtonSelected(config: ActionButtonConfig)
}
