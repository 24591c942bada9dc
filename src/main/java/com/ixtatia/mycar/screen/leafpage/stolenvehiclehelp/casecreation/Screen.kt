/*
 * Lists every case-creation screen in the order the flow walks them, and gives each one a new
 * fragment on every read, the kind of bottom action bar to show and its zero-based position inside
 * its step. The previous and next functions step through the constants by ordinal, so the order of
 * declaration is the navigation order. That order ignores step boundaries: next on
 * CONFIRMATION_STEP_3 gives POLICE_CONTACT_1. Each progress index matches the screen's position in
 * its StepType screenList.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.fragment.app.Fragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepThreeFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactEnterCaseFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactOverviewFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact.SupportContactOverviewFragment

/**
 * All screens during a case creation belonging to a step.
 *
 * @property fragment to be shown in the specific fragment, newly created on each access.
 * @property actionBottomView that is shown on the screen.
 * @property progressIndex of the step when shown from there
 */
enum class Screen : CaseAssistScreen {

    CONFIRMATION_STEP_1 {
        // The getter builds a new fragment on each access, so reading the property twice gives two
        // separate fragments.
        override val fragment: Fragment
            get() = ConfirmationStepOneFragment()
        override val actionBottomView = ActionBottomView.GENERAL
        // The third confirmation screen gets index 2 because it is third in the CONFIRMATION
        // screen list.
        override val progressIndex get() = PROGRESS_INDEX_1
    },
    CONFIRMATION_STEP_2 {
        override val fragment: Fragment
            get() = ConfirmationStepSecondFragment()
        override val actionBottomView = ActionBottomView.GENERAL
        override val progressIndex get() = PROGRESS_INDEX_2
    },
    CONFIRMATION_STEP_3 {
        override val fragment: Fragment
            get() = ConfirmationStepThreeFragment()
        override val actionBottomView = ActionBottomView.GENERAL
        override val progressIndex get() = PROGRESS_INDEX_3
    },

    POLICE_CONTACT_1 {
        override val fragment: Fragment
            get() = PoliceContactOverviewFragment()
        // Only this screen shows the police call action; the second police screen goes back to the
        // general bar.
        override val actionBottomView = ActionBottomView.CALL_POLICE
        override val progressIndex get() = PROGRESS_INDEX_1
    },
    POLICE_CONTACT_2 {
        override val fragment: Fragment
            get() = PoliceContactEnterCaseFragment()
        override val actionBottomView = ActionBottomView.GENERAL
        override val progressIndex get() = PROGRESS_INDEX_2
    },

    SUPPORT_CONTACT_1 {
        override val fragment: Fragment
            get() = SupportContactOverviewFragment()
        override val actionBottomView = ActionBottomView.CALL_SUPPORT
        override val progressIndex get() = PROGRESS_INDEX_1
    },

    /**
     * This is the last constant, so its next returns null, just as previous on CONFIRMATION_STEP_1
     * returns null.
     */
    THEFT_CASE_OVERVIEW {
        override val fragment: Fragment
            get() = TheftCaseOverviewFragment()
        override val actionBottomView = ActionBottomView.SINGLE_BUTTON
        override val progressIndex get() = PROGRESS_INDEX_1
    },
    /**
     * Adding or moving a constant above this line changes what previous and next return for its
     * neighbours.
     */
    ;

    /**
     * Constant
     *
     * @constructor the constructor
     */
    companion object {
        /**
         * The indices start at zero, so the first screen of any step reports 0.
         */
        const val PROGRESS_INDEX_1 = 0
        const val PROGRESS_INDEX_2 = 1
        const val PROGRESS_INDEX_3 = 2
    }

    /**
     * Get previous screen
     *
     * @return the screen
     */
    fun previous() = values().getOrNull(ordinal - 1)

    /**
     * Get next screen
     *
     * @return the screen
     */
    fun next() = values().getOrNull(ordinal + 1)
}
