/*
 * Decides whether the map settings entry point appears: true as soon as any one of satellite view,
 * areas, range-assist settings, service 12 or service 506 is visible.
 */
package com.ixtatia.ris.enterprise.mymap.ui.mapsettings

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.geofencing.isAreasVisible
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.isRangeAssistSettingsVisible

fun FeatureVisibilityCheckerAbstraction.isMapSettingButtonAvailable():Boolean{
    return (isFeatureVisible("ris-mymap-satellite-view") ||
            isAreasVisible() || isRangeAssistSettingsVisible() ||
            isFeatureWithServiceVisible(12)
            || isFeatureWithServiceVisible(506))
}
