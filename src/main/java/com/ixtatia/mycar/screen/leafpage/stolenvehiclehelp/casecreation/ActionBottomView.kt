package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

/**
 * Type of action shown at the bottom of the case creation screen
 */
enum class ActionBottomView {
    /**
     * Each case assist screen reports one of these through CaseAssistScreen.actionBottomView.
     */
    GENERAL, CALL_POLICE, CALL_SUPPORT, SINGLE_BUTTON
}
