/*
 * Adapts a FuelingStation into a category search list item. The constructor passes the station's
 * name and address, the item, car and map center coordinates, and the click callback to
 * CategorySearchDetails. The item binds to the item_fueling_spot layout through the BR.item
 * variable and exposes the station name, a formatted address and a marker icon.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDetails
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDetailsItem
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

class FuelingStationItem(
    private val context: Context,
    private val station: FuelingStation,
    val coordinate: GeoCoordinate?,
    val carCoordinate: GeoCoordinate?,
    mapCenterCoordinate: GeoCoordinate,
    clicked: () -> Unit
) : CategorySearchDetailsItem(
    context,
    CategorySearchDetails(
        coordinate,
        carCoordinate,
        station.name,
        station.address,
        1,
        null,
        mapCenterCoordinate
    ),
    clicked = clicked
) {

    fun name(): String = station.name

    fun address(): String = station.address.getFormatted(false)

    override fun getModelId(): Int =
        BR.item

    override fun getLayoutRes(): Int =
        R.layout.item_fueling_spot

    /**
     * The drawable is loaded again on each read, and the !! throws if it cannot be resolved.
     */
    val icon: Drawable
        get() = ContextCompat.getDrawable(
            context,
            R.drawable.ic_parking_blue_dot_marker
        )!!
}
