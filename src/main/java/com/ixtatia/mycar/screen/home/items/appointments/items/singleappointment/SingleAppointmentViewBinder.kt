/*
 * Binds one calendar appointment row in a recycler list: its time range, a relative date label,
 * its title and a map preview of its location. If the item has no resolved waypoint but has
 * location text, the text is geocoded near a search centre, and the result reaches setMap through
 * the item's wayPoint LiveData. setMap loads a static map image and wires the send-to-car and
 * show-map clicks. The item's hasLocation, loading and sendingToCar LiveData drive button and
 * spinner visibility through observers tied to the given lifecycle owner.
 */
package com.ixtatia.mycar.screen.home.items.appointments.items.singleappointment

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.appointments.UserAppointmentProvider
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.editCalendarAppointment
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.map.abstraction.CountryBoundingBox
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeocodeResult
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.geocoder.Geocoder
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Its services come from Koin; they are shared by every row this binder maps.
 */
class SingleAppointmentViewBinder : DynamicRecyclerViewBinder<SingleAppointmentItem>(),
    KoinComponent {

    // services
    private val mapManager: MapManager by inject()
    internal val geoCoder: Geocoder by inject()
    private val locationProvider: LocationProvider by inject()
    /**
     * Resolved lazily from the Koin root scope under the VehicleStatusDelegate type and then cast,
     * so the lookup happens only the first time tryFindGeoLocation needs the vehicle position.
     */
    private val vehicleDataProvider: VehicleDataProvider by lazy {
        getKoin().rootScope.get<VehicleStatusDelegate>() as VehicleDataProvider
    }
    internal val sendToCarRepository: SendToCarRepository by inject()
    internal val sendToCarToast: SendToCarToast by inject()

    /**
     * Runs on each row bind and registers new observers and click listeners each time, all scoped
     * to owner.
     */
    override fun mapView(
        view: View,
        item: SingleAppointmentItem,
        owner: LifecycleOwner
    ) {
        // All-day appointments hide the time; others show "start - end", formatted with the item's
        // 12/24-hour setting.
        if (item.allDay) {
            view.findViewById<TextView>(R.id.time).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.time).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.time).text = "${
            TimeUtils.Format.time(view.context, item.use24hFormat, item.utcStart)
            } - ${TimeUtils.Format.time(view.context, item.use24hFormat, item.utcEnd)}"
        }
        view.findViewById<TextView>(R.id.date).text = getDateString(item.utcStart, view.resources)
        view.findViewById<TextView>(R.id.name).text = item.title

        // A waypoint that is already resolved is drawn at once. Otherwise geocoding starts only
        // when there is non-empty location text. When neither holds, hasLocation keeps whatever
        // value the item already has.
        val wayPoint = item.wayPoint.value
        if (wayPoint != null) {
            setMap(view, wayPoint, owner, item)
        } else if (item.fullLocation != null && !item.fullLocation.isEmpty()) {
            item.wayPoint.observe(owner, Observer { setMap(view, it, owner, item) })
            tryFindGeoLocation(item)
        }

        // The show-map link and pin are the exact opposite of the add-location link and
        // no-location text. A false value also resets the map image to the no-map drawable.
        item.hasLocation.observe(owner, Observer { hasLocation ->
            view.findViewById<TextView>(R.id.show_map).visibility = if (hasLocation) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.add_location).visibility = if (!hasLocation) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.location_pin).visibility = if (hasLocation) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.no_location_text).visibility = if (hasLocation) View.GONE else View.VISIBLE
            if (!hasLocation) view.findViewById<ImageView>(R.id.map_image).setImageResource(R.drawable.ic_appointments_no_map)
        })

        // The emitted value is only a trigger. The observer reads both current values and shows
        // send2car only when both are true. For example, hasLocation true with the enable event
        // false gives GONE.
        val send2carCheckData = MediatorLiveData<Boolean>()
        send2carCheckData.addSource(item.hasLocation) { send2carCheckData.value = it }
        send2carCheckData.addSource(sendToCarRepository.send2CarEnableEvent) {
            send2carCheckData.value = it
        }
        send2carCheckData.observe(owner, Observer {
            view.findViewById<TextView>(R.id.send2car).visibility =
                if (item.hasLocation.value == true && sendToCarRepository.send2CarEnableEvent.value == true)
                    View.VISIBLE
                else View.GONE
        })
        // loading and sendingToCar drive the same spinner, so whichever emits last sets its
        // visibility.
        item.loading.observe(owner, Observer { loading ->
            view.findViewById<MBLoadingSpinner>(R.id.send2car_indicator).visibility =
                if (loading) View.VISIBLE else View.GONE
        })
        // While a send is in flight, the button is dimmed to half alpha and disabled.
        item.sendingToCar.observe(owner, Observer { sending ->
            view.findViewById<MBLoadingSpinner>(R.id.send2car_indicator).visibility =
                if (sending) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.send2car).alpha = if (sending) 0.5F else 1F
            view.findViewById<TextView>(R.id.send2car).isEnabled = !sending
        })
        // Lets the user add a location by opening the calendar editor for this event.
        view.findViewById<TextView>(R.id.add_location).setOnClickListenerWithLifecycleOwner(owner) {
            view.context.editCalendarAppointment(item.eventId)
        }
    }

    /**
     * Called directly with a cached waypoint or from the wayPoint observer. postValue lets the
     * result arrive from the geocode callback. A null waypoint, such as a geocode hit without a
     * location, marks the row as having no location.
     */
    private fun setMap(
        view: View,
        wayPoint: SendToCarWaypoint?,
        owner: LifecycleOwner,
        item: SingleAppointmentItem
    ) {
        if (wayPoint != null) {
            view.findViewById<ImageView>(R.id.map_image).tryLoadMap(wayPoint)
            item.hasLocation.postValue(true)
            view.findViewById<TextView>(R.id.send2car).setOnClickListenerWithLifecycleOwner(owner) {
                // A tap is ignored while sendingToCar is true. The flag is cleared after any
                // result, including ones that show no toast.
                if (item.sendingToCar.value != true) {
                    item.sendingToCar.postValue(true)
                    sendToCarRepository.sendToCar(wayPoint) { result ->
                        when (result) {
                            is OnSuccess -> sendToCarToast.successToast.show()
                            is OnError -> sendToCarToast.errorToast.show()
                            else -> Unit
                        }
                        item.sendingToCar.postValue(false)
                    }
                }
            }
            view.findViewById<TextView>(R.id.show_map).setOnClickListenerWithLifecycleOwner(owner) {
                // A waypoint without a title is passed on as an empty string.
                item.onShowLocationClicked(
                    wayPoint.title ?: "",
                    GeoCoordinate(wayPoint.latitude, wayPoint.longitude)
                )
            }
        } else {
            item.hasLocation.postValue(false)
        }
    }

    /**
     * The search centre is the vehicle's coordinate, else the device's last known valid location,
     * else the simple centre of the bounding box for the default locale's ISO3 country. It can
     * still be null if no bounding box is found.
     */
    private fun tryFindGeoLocation(item: SingleAppointmentItem) {
        val currentCarPosition = vehicleDataProvider.vehicleData.value
            ?.coordinate ?: locationProvider.lastKnownIfValid ?: CountryBoundingBox
            .getCountryBoundingBoxFrom(Locale.getDefault().isO3Country)?.let {
                CountryBoundingBox.getSimpleCenter(it)
            }
        // The block gets the non-null search centre and location text; loading stays true until
        // the geocoder calls back.
        ifNotNull(currentCarPosition, item.fullLocation) { carPos, fullLocation ->
            item.loading.postValue(true)
            // Searches within SEARCH_RADIUS_KM of the centre. A result that is not a GeocodeResult
            // sets hasLocation to false. A GeocodeResult is turned into a waypoint, which may be
            // null, and posted to wayPoint for the observer registered in mapView.
            geoCoder.geocode(carPos, UserAppointmentProvider.SEARCH_RADIUS_KM, fullLocation) {
                item.loading.postValue(false)
                (it as? GeocodeResult)?.let {
                    item.wayPoint.postValue(buildWayPoint(it, item.title))
                } ?: item.hasLocation.postValue(false)
            }
        }
    }

    /**
     * A width of 0 means the view is not laid out yet, so the call is re-posted until the view has
     * a size. The map URL is requested at the view's pixel size. The no-map drawable serves as
     * both placeholder and error image.
     */
    private fun ImageView.tryLoadMap(wayPoint: SendToCarWaypoint) {
        if (width == 0) {
            post { tryLoadMap(wayPoint) }
        } else {
            val mapUrl = mapManager.getMapImageUrl(
                height, width, GeoCoordinate(wayPoint.latitude, wayPoint.longitude)
            )
            Glide.with(this)
                .load(mapUrl)
                .error(R.drawable.ic_appointments_no_map)
                .placeholder(R.drawable.ic_appointments_no_map)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        }
    }

    /**
     * Returns null when the geocode result has no location. The event title becomes the waypoint
     * title, and the address fields are copied one for one.
     */
    internal fun buildWayPoint(result: GeocodeResult, eventTitle: String?) =
        result.location?.run {
            SendToCarWaypoint(
                latitude = coordinate.latitude,
                longitude = coordinate.longitude,
                title = eventTitle,
                country = address.countryName,
                city = address.city,
                district = address.district,
                postalCode = address.postalCode,
                street = address.street,
                houseNumber = address.houseNumber
            )
        }

    companion object {

        private const val DAYS_OF_WEEK = 7
        private const val ONE_DAY = 1

        /**
         * Gives "today" or "tomorrow" labels, then a weekday name, then a full date. Example: it
         * is Monday 10:00. An appointment on Sunday gives "Sunday"; next Monday at 09:00 is not
         * before the cutoff and gets TimeUtils' date. Earlier dates are also before the cutoff, so
         * a past Friday shows "Friday".
         */
        fun getDateString(time: Long, resources: Resources): String {
            val currentFormatterCalendar = Calendar.getInstance(TimeZone.getDefault())
            val tomorrowFormatterCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                add(Calendar.DAY_OF_MONTH, ONE_DAY)
            }

            val appointmentCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                this.time = Date(time)
            }

            // The cutoff is the start of the day seven days ahead: hour, minute and second are
            // zeroed before adding the days.
            val nextWeekFormatterCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                add(Calendar.DAY_OF_MONTH, DAYS_OF_WEEK)
            }

            return when {
                // Comparing both year and day-of-year makes this a same-calendar-day test. It also
                // works across New Year: on Dec 31 the tomorrow calendar is already in the next
                // year.
                currentFormatterCalendar[Calendar.YEAR] == appointmentCalendar[Calendar.YEAR] &&
                    currentFormatterCalendar[Calendar.DAY_OF_YEAR] == appointmentCalendar[Calendar.DAY_OF_YEAR] ->
                    resources.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)
                tomorrowFormatterCalendar[Calendar.YEAR] == appointmentCalendar[Calendar.YEAR] &&
                    tomorrowFormatterCalendar[Calendar.DAY_OF_YEAR] == appointmentCalendar[Calendar.DAY_OF_YEAR] ->
                    resources.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow)
                appointmentCalendar.before(nextWeekFormatterCalendar) -> {
                    // "EEEE" gives the full weekday name in the default locale.
                    val formatter = SimpleDateFormat("EEEE", Locale.getDefault())
                    formatter.format(appointmentCalendar.time)
                }
                else -> TimeUtils.Format.date(time)
            }
        }
    }
}
