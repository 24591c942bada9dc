/*
 * Builds the ordered page lists for two tutorial dialogs from string and drawable resources. Each
 * page gets seven arguments: a position, a subtitle or title text, a description text, a negative
 * and a positive button text, a drawable and a step label. The remote key list depends on a
 * feature flag and a service check and has three or four pages, while the stolen vehicle list
 * always has four. In both lists, list order matches the position values, which start at zero, and
 * the last page uses a closing text (got it or continue) in place of next.
 */
package com.ixtatia.mycar.shared.popup.viewpager.helper

import android.content.res.Resources

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogPageModel

/**
 * Method to provide the list of pages for remote key deactivation dialog
 *  - If the CarAlarm feature is visible and its service is activated, a CarAlarm page is shown first
 *    and the KeyRelease, CoverFlapRelease and ManualUnlockDoor pages follow as steps two to four
 *  - Otherwise only the KeyRelease, CoverFlapRelease and ManualUnlockDoor pages are shown as steps one to three
 */

fun createRemoteKeyDeactivationTutorialPages(
    featureVisibilityChecker: FeatureVisibilityChecker,
    resources: Resources
) : List<MBViewpagerDialogPageModel> {
    // Mutable list filled in display order and returned as a read-only List.
    val models = arrayListOf<MBViewpagerDialogPageModel>()
    // This is 1 only when the car alarm feature is visible and its service is activated, otherwise
    // 0. It is added to every later page position and chooses the step labels, so with the alarm
    // page present the key release page sits at position 1 and is labelled step two.
    val pagePositionOffsetFactor = if (featureVisibilityChecker.isFeatureVisible("ris-mycar-caralarm")
         && ServiceIdChecker.isServiceActivated(ShortcutType.CAR_ALARM)) 1 else 0

    // Step-one label, used for the key release page when no alarm page comes before it.
    val keyReleasePageTitleToUse = R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_stepone_label_text
    // When present, the alarm page comes first at position 0, with close as its negative text
    // because no page precedes it.
    if(pagePositionOffsetFactor == 1) {
        models.add(
            RemoteKeyDialogViewPagerModel(
                0,
                resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_caralarm_subtitle_label_text),
                resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_caralarm_description_label_text),
                resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title),
                resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title),
                R.drawable.ic_remotekey_alarm,
                resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_stepone_label_text)
            )
        )
    }

    // Key release page: position 0 and step one without the alarm page, position 1 and step two
    // with it.
    models.add(
        RemoteKeyDialogViewPagerModel(
            0 +  pagePositionOffsetFactor,
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_keyrelease_subtitle_label_text),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_keyrelease_description_label_text),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title),
            R.drawable.ic_remotekey_step_1,
            resources.getString(if(pagePositionOffsetFactor ==1)R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_steptwo_label_text else keyReleasePageTitleToUse)
        )
    )

    // Cover flap page: position 1 or 2, labelled step two or step three.
    models.add(
        RemoteKeyDialogViewPagerModel(
            1 +  pagePositionOffsetFactor,
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_coverflaprelease_subtitle_label_text),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_coverflaprelease_description_label_text),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title),
            R.drawable.ic_remotekey_step_2,
            resources.getString(if(pagePositionOffsetFactor ==1)R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_stepthree_label_text else R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_steptwo_label_text)
        )
    )

    // Manual unlock page closes the list with got it instead of next. For example, with the alarm
    // page the positions are 0, 1, 2, 3 with labels one to four; without it they are 0, 1, 2 with
    // labels one to three.
    models.add(
        RemoteKeyDialogViewPagerModel(
            2 +  pagePositionOffsetFactor,
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_subtitle_label_text),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_description_label_text),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title),
            resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_gotit_button_title),
            R.drawable.ic_remotekey_step_3,
            resources.getString(if(pagePositionOffsetFactor ==1)R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_stepfour_label_text else R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_stepthree_label_text)
        )
    )
    // Size is 3 plus the offset.
    return models
}

/**
 * Method to provide the list of pages to show onboarding screens for stolen vehicle help flow
 */
fun createStolenVehicleHelpOnboardingPages(resources: Resources): List<MBViewpagerDialogPageModel> {
    // Four onboarding pages with fixed positions 0 to 3 and no feature check.
    val models = arrayListOf<MBViewpagerDialogPageModel>()

    // The first page pairs close with next, since there is no earlier page to go back to.
    models.add(
        TopImageHeaderDialogViewPagerModel(
            0,
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_0_title),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_0_subtitle),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_close),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next),
            R.drawable.bg_svh_onboard_1,
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_0_step)
        )
    )

    // Middle pages pair back with next.
    models.add(
        TopImageHeaderDialogViewPagerModel(
            1,
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_title),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_subtitle),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next),
            R.drawable.bg_svh_onboard_2,
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_step)
        )
    )

    // The third page follows the same back and next pattern with its own background drawable.
    models.add(
        TopImageHeaderDialogViewPagerModel(
            2,
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_title),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_subtitle),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next),
            R.drawable.bg_svh_onboard_3,
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_step)
        )
    )

    // The last page uses continue instead of next for the positive text.
    models.add(
        TopImageHeaderDialogViewPagerModel(
            3,
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_title),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_subtitle),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back),
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_continue),
            R.drawable.bg_svh_onboard_4,
            resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_step)
        )
    )

    // Always four pages, in the same order as their positions.
    return models
}
