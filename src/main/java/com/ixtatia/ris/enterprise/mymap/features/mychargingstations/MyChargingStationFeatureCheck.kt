package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * Checks if My Charging Stations is available
 */
fun FeatureVisibilityCheckerAbstraction.isMyChargingStationsVisible() =
    isFeatureVisible("ris-mystar-emsp-home") &&
            (isFeatureWithServiceVisible(716) || isFeatureWithServiceVisible(683))
