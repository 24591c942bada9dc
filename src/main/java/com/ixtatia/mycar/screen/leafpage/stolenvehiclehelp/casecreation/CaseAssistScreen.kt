package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.fragment.app.Fragment

/**
 * Attach this to Fragments for the svh case assist flow to be able to
 * determine the current position within the flow
 *
 */
interface CaseAssistScreen {

    /**
     * The position of this fragment within the process
     */
    val progressIndex: Int

    /**
     * The type of action view shown at the bottom
     */
    val actionBottomView: ActionBottomView

    /**
     * The fragment
     */
    val fragment: Fragment

}
