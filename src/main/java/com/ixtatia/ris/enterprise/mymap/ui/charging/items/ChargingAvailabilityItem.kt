/*
 * Recycler list entry for a charging point's availability, computing an available flag, an unknown
 * flag and display text once from the point at construction.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

open class ChargingAvailabilityItem(chargingPoint: ChargingPoint, context: Context) : MultipleRecyclerItem() {
  /**
   * True only when at least one station is available.
   */
  val isAvailable = NonNullableLiveData(chargingPoint.amountOfAvailableChargingStations > 0)
  val isUnknown = NonNullableLiveData(chargingPoint.isUnknown)
  /**
   * Declared after isUnknown because initializers run in order and getAvailableText reads
   * isUnknown.value.
   */
  val availableChargingText = MutableLiveData(getAvailableText(context, chargingPoint))

  private fun getAvailableText(context: Context, chargingPoint: ChargingPoint): String {
    return if (isUnknown.value) {
      context.getString(R.string.mystar_map_search_categories_charging_station_availability_unknown)
    } else {
      "${
        String.format(
          context.getString(R.string.charging_availability_format),
          chargingPoint.amountOfAvailableChargingStations,
          chargingPoint.totalOfChargingStations
        )
      } ${context.getString(R.string.mystar_map_search_categories_charging_station_available)}"
    }
  }

  override fun getLayoutRes() = R.layout.item_charging_station_availability

  override fun getModelId() = BR.item
}
