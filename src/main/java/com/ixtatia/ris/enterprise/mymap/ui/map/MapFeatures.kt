package com.ixtatia.ris.enterprise.mymap.ui.map

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * Checks whether the range on map service feature is visible.
 *
 * @receiver [FeatureVisibilityCheckerAbstraction]
 * @return true if the feature with service 506 is visible.
 */
fun FeatureVisibilityCheckerAbstraction.isRangeOnMapServiceOn(): Boolean =
    isFeatureWithServiceVisible(506)
