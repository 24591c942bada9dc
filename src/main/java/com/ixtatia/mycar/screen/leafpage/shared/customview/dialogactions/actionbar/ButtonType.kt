package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

/**
 * SLIDER is the default in ActionBarConfig. SINGLE_TAP takes several items; the other two take
 * one.
 */
enum class ButtonType {
    /* Type 1 - Multiple items with only primary button action : example - stop/start/pause*/
    SINGLE_TAP,

    /* Type 2 - Single item with Primary button action and secondary button action : example -
    * retry/close
    * */
    SINGLE_TAP_PLUS_SECONDARY_BUTTON,

    /* Type 3 - Single item with slider support :
    * example :
    * slider button + slide button
    * or
    * only slider button
    * or cancel button + slide to start button
    */
    SLIDER
}
