/*
 * Extends the feature checker with a check for whether predictive navigation is available.
 */
package com.ixtatia.ris.enterprise.mymap.features.predictive

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

fun FeatureVisibilityCheckerAbstraction.isPredictiveNavigationAvailable(): Boolean{
    // Both checks must pass, and the service check runs only when the toggle check passes.
    return isFeatureVisible("ris-mystar-predictive-navigation")
            && isFeatureWithServiceVisible(617)
}
