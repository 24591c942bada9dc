/*
 * Adds a route list row with no data of its own; it binds the route details layout and passes
 * itself to it as the item variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R

class DetailsItem : MultipleRecyclerItem() {

  override fun getLayoutRes(): Int {
    return R.layout.item_route_details
  }

  override fun getModelId(): Int =
    BR.item
}
