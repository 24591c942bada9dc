/*
 * Reports first-mile navigation as visible only when any of three feature services is visible and
 * the navigate-to-car button feature is visible too.
 */
package com.ixtatia.ris.enterprise.mymap.ui.vehicle

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

fun FeatureVisibilityCheckerAbstraction.isFirstMileNavigationVisible(): Boolean {
    val isMapServiceVisible =
        isFeatureWithServiceVisible(507) ||
            isFeatureWithServiceVisible(34) ||
            isFeatureWithServiceVisible(576)

    return isMapServiceVisible &&
        isFeatureVisible("ris-mystar-map-navigate-to-car-button")
}
