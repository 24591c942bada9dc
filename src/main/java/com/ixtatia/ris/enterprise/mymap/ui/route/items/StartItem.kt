/*
 * Shows the route's start way point as a list row, reusing WayPointItem except for its layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.route.R

class StartItem(
  info: RouteWayPoint,
  clickListener: WayPointItem.ItemClickListener
) : WayPointItem(info, clickListener) {

  override fun getLayoutRes(): Int {
    return R.layout.item_route_start
  }
}
