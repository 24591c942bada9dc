/*
 * Builds a route list row for one turn instruction or for a custom entry, holding every shown
 * value in LiveData for data binding. One constructor derives the title from the distance and turn
 * text and the description from the road number and name. The other takes ready-made text, a
 * last-item flag and an icon.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.ris.enterprise.mymap.features.route.RouteManeuver
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.utils.getDistanceStringWithSpaces

open class ManeuverItem : MultipleRecyclerItem {

  val isLastItem = MutableLiveData(false)
  val addTitleBottomPadding = MutableLiveData(false)
  val navigationIcon = MutableLiveData(R.drawable.ic_dot_small_dark)
  val maneuver: MutableLiveData<String>
  val locationName: MutableLiveData<String>

  /**
   * Only title and description are set here, so isLastItem, addTitleBottomPadding and
   * navigationIcon keep their defaults.
   */
  constructor(
    context: Context,
    routeManeuver: RouteManeuver,
    unitSelectedPreference: DistanceUnit
  ) : super() {
    maneuver = MutableLiveData(
      getManeuverTitle(
        context,
        routeManeuver,
        unitSelectedPreference
      )
    )
    locationName = MutableLiveData(getManeuverDescription(routeManeuver))
  }

  constructor(
    title: String?,
    address: String?,
    lastItem: Boolean,
    icon: Int?
  ) : super() {
    // A null title or address becomes an empty string, so the bound text is never null.
    maneuver = MutableLiveData(title ?: "")
    locationName = MutableLiveData(address ?: "")
    isLastItem.value = lastItem
    // A null icon replaces the default dot drawable instead of keeping it.
    navigationIcon.value = icon
  }

  companion object {

    /**
     * Joins the formatted distance and the localised turn text with a single space.
     */
    private fun getManeuverTitle(
      context: Context, routeManeuver: RouteManeuver,
      unitSelectedPreference: DistanceUnit
    ) =
      "${getDistanceStringWithSpaces(context,
        routeManeuver.distanceToNextManeuver,
        unitSelectedPreference
      )} ${context.getString(routeManeuver.turnStringRes)}"

    /**
     * For example, road number "A9" and name "Main St" give "A9 Main St"; an empty number gives
     * just the name, with no leading space.
     */
    private fun getManeuverDescription(routeManeuver: RouteManeuver): String =
      (""
          + (if (routeManeuver.nextRoadNumber.isNotEmpty()) "${routeManeuver.nextRoadNumber} " else "")
          + routeManeuver.nextRoadName)
  }

  override fun getLayoutRes(): Int {
    return R.layout.item_route_maneuver
  }

  override fun getModelId(): Int =
    BR.item
}
