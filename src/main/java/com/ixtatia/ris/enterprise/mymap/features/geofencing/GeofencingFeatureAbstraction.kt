package com.ixtatia.ris.enterprise.mymap.features.geofencing

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * Checks if geofencing is available
 */
fun FeatureVisibilityCheckerAbstraction.isAreasVisible() =
    isFeatureVisible("ris-mycar-geofence") &&
            (isFeatureWithServiceVisible(11) || isFeatureWithServiceVisible(537))
