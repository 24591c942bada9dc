/*
 * Fixed, ordered list of onboarding pages, each pairing a title string, a subtitle string and an
 * image. Declaration order is the order shown in the pager. The last entry is the one whose next
 * action finishes onboarding.
 */
package com.ixtatia.mycar.screen.onboarding

import com.ixtatia.mycar.R

enum class OnBoardingPage(val titleRes: Int, val subTitleRes: Int, val imageRes: Int) {
    PERSONALIZE(
        R.string.mystar_onboarding1_title,
        R.string.mystar_onboarding1_subtitle,
        R.drawable.onboarding_personalize
    ),
    CONTROL(
        R.string.mystar_onboarding2_title,
        R.string.mystar_onboarding2_subtitle,
        R.drawable.onboarding_control
    ),
    ROUTE_PLANNING(
        R.string.mystar_onboarding3_title,
        R.string.mystar_onboarding3_subtitle,
        R.drawable.onboarding_route_planning
    ),
    MERCEDES_ME_ID(
        R.string.mystar_onboarding4_title,
        R.string.mystar_onboarding4_subtitle,
        R.drawable.onboarding_mercedes_me_id
    )
}
