package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.CONFIRMATION_STEP_1
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.CONFIRMATION_STEP_2
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.CONFIRMATION_STEP_3
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.POLICE_CONTACT_1
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.POLICE_CONTACT_2
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.SUPPORT_CONTACT_1
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.THEFT_CASE_OVERVIEW

/**
 * Introductions for Steps
 *
 * @property activeIconRes icon shown while the step is active.
 * @property inactiveIconRes icon shown while the step is inactive.
 * @property screenList screens belonging to the step.
 */
enum class StepType(
    @DrawableRes val activeIconRes: Int,
    @DrawableRes val inactiveIconRes: Int,
    val screenList: List<CaseAssistScreen>,
) {

    /**
     * Declaration order drives previous() and next(), so CONFIRMATION.previous() and
     * SEARCH_START.next() are null. Each screenList is ordered by the screens' progressIndex,
     * starting at 0.
     */
    CONFIRMATION(
        R.drawable.ic_svh_edit,
        R.drawable.ic_svh_edit_inactive,
        listOf(CONFIRMATION_STEP_1, CONFIRMATION_STEP_2, CONFIRMATION_STEP_3),
    ),

    POLICE_CONTACT(
        R.drawable.ic_svh_call_police,
        R.drawable.ic_svh_call_police_inactive,
        listOf(POLICE_CONTACT_1, POLICE_CONTACT_2),
    ),

    SUPPORT_CONTACT(
        R.drawable.ic_svh_call_support,
        R.drawable.ic_svh_call_support_inactive,
        listOf(SUPPORT_CONTACT_1),
    ),

    /**
     * This step holds only the case overview screen, which uses the single-button action view.
     */
    SEARCH_START(
        R.drawable.ic_svh_detection,
        R.drawable.ic_svh_detection_inactive,
        listOf(THEFT_CASE_OVERVIEW),
    ),

    ;

    /**
     * Get previous step type
     *
     * @return the step type
     */
    fun previous() = values().getOrNull(ordinal - 1)

    /**
     * Get next step type
     *
     * @return the step type
     */
    fun next() = values().getOrNull(ordinal + 1)
}
