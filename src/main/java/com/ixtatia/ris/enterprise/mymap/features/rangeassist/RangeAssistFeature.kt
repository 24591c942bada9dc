package com.ixtatia.ris.enterprise.mymap.features.rangeassist

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * Uses the same service check as isRangeAssistSettingsVisible, so hiding that service hides both;
 * only the key differs.
 */
fun FeatureVisibilityCheckerAbstraction.isRangeAssistVisible(): Boolean {
    return isFeatureWithServiceVisible(667) &&
            isFeatureVisible("ris-mycar-eq-route-toggle")
}

/**
 * Checks whether the range assist setting item should be visible in the my car menu
 * This is the case if the range assist service is visible and the range assist settings visibility key is true
 * A separate key is needed to hide range assist settings independently of the main feature toggle
 */
fun FeatureVisibilityCheckerAbstraction.isRangeAssistSettingsVisible(): Boolean {
    return isFeatureWithServiceVisible(667) && isFeatureVisible("ris-mycar-range-assist-settings")
}
