package com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RouteOverview
import java.util.Locale

/**
 * One point of an EQ optimised route in the route list: the origin, a charging stop over or the
 * destination, with its address, the leg that leads to it (distance and travel time), the state of
 * charge on arrival and on departure and, for a stop over, the charging time. A click on a stop
 * over passes [index] to [onClicked].
 */
class EqOptimizedRouteDetailsItem(
    context: Context,
    private val index: Int,
    overview: RouteOverview,
    private val onClicked: (Int) -> Unit
) : MultipleRecyclerItem() {

    val isOrigin: Boolean = overview.typeOfLocation.equals(ORIGIN, true)
    val isDestination: Boolean = overview.typeOfLocation.equals(DESTINATION, true)
    val isStopOver: Boolean = overview.typeOfLocation.equals(STOPOVER, true)

    val address = MutableLiveData<String>(overview.locationName?.transformToTransferModel()?.formatted().orEmpty())
    val arrivalSoc = MutableLiveData<String>(if (isOrigin) "" else percent(overview.arrivalSOC))
    val departureSoc = MutableLiveData<String>(if (isDestination) "" else percent(overview.departureSOC))
    val chargeTime = MutableLiveData<String>(if (isStopOver) duration(overview.chargingTime) else "")
    val travelDetails = MutableLiveData<String>(
        if (isOrigin) "" else "${distance(overview.distanceToTravel)} · ${duration(overview.timeToTravel)}"
    )
    val image = MutableLiveData<Int>(
        when {
            isDestination -> R.drawable.ic_waypoint_destination
            isStopOver -> R.drawable.ic_charging_battery
            else -> R.drawable.ic_device_marker
        }
    )

    /** Arrival below the low-charge threshold shows red. */
    val arrivalTextColor: Int = ContextCompat.getColor(
        context, if (!isOrigin && overview.arrivalSOC < LOW_SOC) R.color.icon_red else R.color.text_black
    )
    val departureTextColor: Int = ContextCompat.getColor(context, R.color.text_green)

    /** The bar between arrival and departure: from the arrival colour to the departure colour. */
    val gradient: GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(arrivalTextColor, departureTextColor)
    )

    fun onClicked() {
        if (isStopOver) onClicked(index)
    }

    override fun getLayoutRes(): Int = R.layout.item_eq_optimized_route_details

    override fun getModelId(): Int = BR.item

    private fun com.ixtatia.ris.enterprise.mymap.domain.Address.formatted(): String =
        listOf(streetAndNumber, cityAndPostalCode).filter { it.isNotBlank() }.joinToString(", ")

    companion object {
        private const val ORIGIN = "Origin"
        private const val DESTINATION = "Destination"
        private const val STOPOVER = "StopOver"
        private const val LOW_SOC = 10
        private const val METERS_PER_KM = 1000.0
        private const val SECONDS_PER_MINUTE = 60
        private const val MINUTES_PER_HOUR = 60

        private fun percent(value: Int) = "$value %"

        /** Lengths come in metres: 12345.0 → "12.3 km". */
        internal fun distance(meters: Double) =
            String.format(Locale.ROOT, "%.1f km", meters / METERS_PER_KM)

        /** Durations come in seconds: 3900 → "1 h 5 min", 600 → "10 min". */
        internal fun duration(seconds: Int): String {
            val minutes = seconds / SECONDS_PER_MINUTE
            val hours = minutes / MINUTES_PER_HOUR
            return if (hours > 0) "$hours h ${minutes % MINUTES_PER_HOUR} min" else "$minutes min"
        }
    }
}
