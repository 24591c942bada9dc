/*
 * Shows a route's destination way point as a list row, keeping all WayPointItem behaviour and
 * binding only a different layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.route.R

class DestinationItem(
  info: RouteWayPoint,
  clickListener: WayPointItem.ItemClickListener
) : WayPointItem(info, clickListener) {

  override fun getLayoutRes(): Int {
    return R.layout.item_route_destination
  }

}
