/*
 * Factory for the charging station detail fragment; its defaults let callers omit the preselected
 * EVSE and the marker-clearing flag.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData

interface ScreenHub {
    fun getChargingStationDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData? = null,
        clearMarkersOnRemove: Boolean = false
    ): Fragment
}
