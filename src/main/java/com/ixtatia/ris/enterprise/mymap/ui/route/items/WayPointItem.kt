/*
 * Builds a route list row for one way point and passes it to its layout as the item variable. Taps
 * reach the listener through onClicked, and nothing is sent when no listener was given.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R

open class WayPointItem(
  info: RouteWayPoint,
  private val clickListener: ItemClickListener? = null
) : MultipleRecyclerItem() {

  val info = MutableLiveData(info)

  /**
   * Computed once from the constructor argument, so later changes to info do not update it.
   */
  val isEmpty = MutableLiveData(info.coordinate.isOrigin())

  fun onClicked() {
    clickListener?.onWayPointItemClicked(this)
  }

  override fun getLayoutRes(): Int {
    return R.layout.item_route_way_point
  }

  override fun getModelId(): Int =
    BR.item

  interface ItemClickListener {

    fun onWayPointItemClicked(item: WayPointItem)
  }
}
