/*
 * Display states that the action bar buttons' setState methods switch between.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

enum class State {
    ENABLED, DRAGGING, LOADING, BLOCKING, DISABLED
}
