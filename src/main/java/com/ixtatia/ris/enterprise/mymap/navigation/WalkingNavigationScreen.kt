/*
 * Bottom sheet screen that adds a weakly held walking navigation fragment and a last-mile flag.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

class WalkingNavigationScreen(tag: String) : BottomSheetScreen(tag) {

    var walkingNaviFragment: WeakReference<Fragment>? = null

    var isLastMileNavigationActive: Boolean = false
}
