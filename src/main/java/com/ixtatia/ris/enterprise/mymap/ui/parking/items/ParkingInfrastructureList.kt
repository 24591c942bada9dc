/*
 * A recycler row listing an off-street point's infrastructure entries and entrance height. Both
 * values are null when the point has no off-street data. The two checks below tell the layout
 * which parts to show.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingInfrastructureList(val parkingPoint: ParkingPoint, private val isAvpFeatureEnabled: Boolean) : MultipleRecyclerItem() {

    companion object {
        private const val AVP = "avp"
    }

    val infrastructureList = MutableLiveData<List<String>?>(parkingPoint.offStreetPoint?.infrastructure)
    val maxHeight = MutableLiveData<String?>(parkingPoint.offStreetPoint?.maxEntranceHeight)

    override fun getLayoutRes(): Int = R.layout.item_parking_spot_infrastucture
    override fun getModelId(): Int = BR.item

    /**
     * Returns false when the off-street point or its height is null, or when the height is empty.
     */
    fun isMaxHeightAvailable() = parkingPoint.offStreetPoint?.maxEntranceHeight?.isNotEmpty() == true

    /**
     * Needs both the feature flag and an exact "avp" entry in the list. A null list counts as
     * absent, so the method returns false.
     */
    fun isAvpFeatureAvailable() = isAvpFeatureEnabled && infrastructureList.value?.contains(AVP) == true
}
