/*
 * Implements ScreenHub by handing all three arguments unchanged to
 * ChargingDetailFragment.newInstance. Callers of ScreenHub get a plain Fragment without depending
 * on the concrete fragment class.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailFragment

class GlobalScreenHub : ScreenHub {
    override fun getChargingStationDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean
    ): Fragment = ChargingDetailFragment.newInstance(chargingPoint, preSelectedEvse, clearMarkersOnRemove)

}
