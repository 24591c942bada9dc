package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.business.model.geofencing.ActiveTimes
import com.ixtatia.mbcarkit.business.model.geofencing.Circle
import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolation
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbcarkit.business.model.geofencing.Shape
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.LinkedList
import kotlin.math.cos

class GeofencingHelper(private val context: Context, internal val mapManager: MapManager) {

    companion object {
        const val TUTORIAL_SHOWN_PREFS_KEY = "IS_GEOFENCING_TUTORIAL_SHOWN"

        const val TIME_22_00_AS_MINUTES = 22 * 60
        const val TIME_23_59_AS_MINUTES = 24 * 60 - 1

        const val DAY_MONDAY = 1
        const val DAY_TUESDAY = 2
        const val DAY_WEDNESDAY = 3
        const val DAY_THURSDAY = 4
        const val DAY_FRIDAY = 5
        const val DAY_SATURDAY = 6
        const val DAY_SUNDAY = 7

        /**
         * Multiplying an angle in radians by this gives degrees. getBoundingCoordinates uses it
         * that way.
         */
        const val ONE_DEGREE_TO_RADIAN = 57.295779513082321
        const val EARTH_RADIUS_IN_METERS = 6378137

        /**
         * Screen y grows downward, so multiplying by this moves a point below the centre instead
         * of above it.
         */
        const val INVERTED_RATIO = -1f //shape drawn inverted on map, top at 0, bottom to +
    }

    var newAreaShape: Shape? = null
        private set

    val fencesList: MutableLiveData<List<Fence>> = MutableLiveData()
    val violationsList: MutableLiveData<List<GeofenceViolation>> = MutableLiveData()

    val geofenceWithLabelMap: MutableMap<Int, GeofenceWithLabel> = mutableMapOf()
    val existingFencesNames: ArrayList<String> = ArrayList()

    var fenceId: Int? = null
    var violationId: Int? = null

    /**
     * Calculate radius from the map view size and the area ratio dimen
     * @return pair where first is center point and second is radius in meters
     * **/
    fun getCenterPointAndRadius(): Pair<GeoCoordinate, Int> {
        val mapView = mapManager.myMap.mapView
        val width = mapView.width
        val height = mapView.height
        val centerPoint = getCenterPoint(width, height)
        val centerPointGeo = mapManager.myMap.getGeoFromPoint(centerPoint)

        val areaRatioForRadiusCalculation =
            context.resources.getFloatFromDimens(R.dimen.geofence_area_ratio)
        // if new area is somewhere in northern hemisphere circle will be drawn to south,
        // else it will be drawn toward that, it means drawn into other side
        // (works only for circle, polygon doesnt depend on hemisphere)
        val ratio = when {
            // At latitude below zero the ratio stays positive, so the radius point sits above the
            // centre on screen. Otherwise it is flipped and sits below. Either way the radius is
            // measured toward the equator. Exactly 0 latitude takes the northern branch.
            centerPointGeo.latitude < 0 -> areaRatioForRadiusCalculation // south hemisphere
            else -> areaRatioForRadiusCalculation * INVERTED_RATIO // north hemisphere
        }
        val radiusPoint = getRadiusPoint(width, height, ratio)
        val radius =
            centerPointGeo.distanceTo(mapManager.myMap.getGeoFromPoint(radiusPoint)).toInt()
        return Pair(centerPointGeo, radius)
    }

    /**
     * Move map to circle area, fit squere to area on map view
     * **/
    fun centerAndZoomOnFence(fence: Fence) {
        val centerLatitude = fence.shape?.circle?.center?.latitude
        val centerLongitude = fence.shape?.circle?.center?.longitude
        val areaRadius = fence.shape?.circle?.radius?.toDouble()
        // If the fence has no circle, or its centre or radius is null, the map is not moved.
        areaRadius?.let {
            val northPoint = centerLatitude?.let { latitude ->
                centerLongitude?.let { longitude ->
                    /* Longitude is an imaginary coordinate line spanning from the North Pole
                       to the South Pole and used as a reference to measure the location of a
                       point east or west of the prime meridian. Latitude is an imaginary coordinate
                       line used for measuring the distance north or south of the equator.
                       North direction has an azimuth of 0, East - 90, South - 180 and West - 270.
                       We define 4 points around the circle and then pick the longitude/latitude values from these
                       4 points to draw imaginary box (square) around circle shape: top left, top right,
                       bottom left, bottom right. This is done so that we can ensure that the whole circle shape fits
                       on screen and all of its parts are visible when we switch to editing mode.
                     */
                    getTranslatedCoordinate(latitude, longitude, 0.0, areaRadius)
                }
            }
            val eastPoint = centerLatitude?.let { latitude ->
                centerLongitude?.let { longitude ->
                    getTranslatedCoordinate(latitude, longitude, 90.0, areaRadius)
                }
            }
            val southPoint = centerLatitude?.let { latitude ->
                centerLongitude?.let { longitude ->
                    getTranslatedCoordinate(latitude, longitude, 180.0, areaRadius)
                }
            }
            val westPoint = centerLatitude?.let { latitude ->
                centerLongitude?.let { longitude ->
                    getTranslatedCoordinate(latitude, longitude, 270.0, areaRadius)
                }
            }

            // North/south bound the latitudes and west/east bound the longitudes, so the whole
            // circle fits in the zoomed box.
            eastPoint?.longitude?.let { east ->
                northPoint?.latitude?.let { north ->
                    westPoint?.longitude?.let { west ->
                        southPoint?.latitude?.let { south ->
                            val topLeft = GeoCoordinate(north, west) // topLeft is defined by north latitude from north point
                            // and west longitude from west point
                            val bottomRight = GeoCoordinate(south, east) // bottomRight is defined by south latitude from south point and east longitude from east point.
                            mapManager.myMap.zoomToEditArea(topLeft, bottomRight) // Zoom to the imaginary box.

                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the translated coordinates for a circle
     * based off of its center point coordinate, linear bearing and radius
     *
     * @param lat latitude value of center point
     * @param lng longitude value of center point
     * @param linearBearing 0 = north, 90 = east, 180 = south, 270 = west
     * Our point translates from a given point in only the linear direction
     * towards either the x or y axis
     * @param distanceFromAToB radius/distance in meters
     */
    private fun getTranslatedCoordinate(
        lat: Double,
        lng: Double,
        linearBearing: Double,
        distanceFromAToB: Double
    ): GeoCoordinate {
        // Destination on a sphere for a start point, bearing and distance. distanceFromAToB /
        // EARTH_RADIUS_IN_METERS is the angular distance in radians.
        val dToBearing: Double =
            linearBearing * Math.PI / 180 // This is used to denote the direction of edge of the square.
        val latA = lat * Math.PI / 180
        val latC =
            Math.asin(
                Math.sin(latA) *
                        Math.cos(distanceFromAToB / EARTH_RADIUS_IN_METERS) +
                        Math.cos(latA) *
                        Math.sin(distanceFromAToB / EARTH_RADIUS_IN_METERS) *
                        Math.cos(dToBearing)
            )
        val dLon =
            Math.atan2(
                Math.sin(dToBearing) * Math.sin(distanceFromAToB / EARTH_RADIUS_IN_METERS) * Math.cos(latA),
                Math.cos(distanceFromAToB / EARTH_RADIUS_IN_METERS) - Math.sin(latA) * Math.sin(
                    latC
                )
            )
        // The longitude is not wrapped, so near the antimeridian it can leave the -180..180 range.
        val lngC = ((lng * Math.PI / 180) + dLon)

        return GeoCoordinate(
            latitude = latC * 180 / Math.PI,
            longitude = lngC * 180 / Math.PI
        )
    }

    /**
     * Replaces any earlier shape. Geometry is null because the shape is a circle only.
     */
    fun setShapeAsCircle(centerPoint: GeoCoordinate, distanceInMeters: Int) {
        newAreaShape = Shape(
            circle = Circle(
                center = GeoCoordinates(centerPoint.latitude, centerPoint.longitude),
                radius = distanceInMeters
            ),
            geometry = null
        )
    }

    fun createGeofenceWithLabel(fence: Fence, clicked: (() -> Unit)? = null)
            = GeofenceWithLabel(context, mapManager.myMap, fence, clicked)

    /**
     * Null when fenceId is null, the list has no value yet, or no fence has that id.
     */
    val selectedFence get() = fencesList.value?.firstOrNull { it.id == fenceId }

    val selectedViolation get() = violationsList.value?.firstOrNull { it.id == violationId }

    /**
     * The map is keyed by fence id, the same key as fenceId.
     */
    val selectedGeofenceWithLabel get() = fenceId?.let { geofenceWithLabelMap[it] }

    private fun getCenterPoint(width: Int, height: Int) = PointF(width / 2f, height / 2f)

    /**
     * Offsets y from the centre by half the width times ratio. With width 1000, height 1600 and
     * ratio -0.8, the point is (500, 800 + 400 = 1200).
     */
    private fun getRadiusPoint(width: Int, height: Int, ratio: Float) = PointF(width / 2f, height / 2f - width / 2f * ratio)

    fun getFenceState(violationType: GeofenceViolationType?) = when (violationType) {
        GeofenceViolationType.ENTER -> context.getString(R.string.mystar_geofencing_areas_list_violation_type_enter)
        GeofenceViolationType.LEAVE -> context.getString(R.string.mystar_geofencing_areas_list_violation_type_leave)
        GeofenceViolationType.LEAVE_AND_ENTER -> context.getString(R.string.mystar_geofencing_areas_list_violation_type_enter_and_leave)
        else -> context.getString(R.string.empty_string)
    }

    fun getFenceTypeDrawable(violationType: GeofenceViolationType?) = when (violationType) {
        GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
        GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
        // 0 means no drawable for a null or unknown type.
        GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
        else -> 0
    }

    fun getFenceTime(activeTimes: ActiveTimes?, is24HourFormat: Boolean): String {
        // "Always" needs exactly seven day entries, begin 0 and end 23:59. Any other combination
        // is listed day by day.
        if (activeTimes?.days?.size == 7 &&
            activeTimes.begin == 0 &&
            activeTimes.end == TIME_23_59_AS_MINUTES
        ) {
            return context.getString(R.string.mystar_geofencing_editor_time_always_text)
        }
        return buildString {
            append(activeTimes?.days?.joinToString(", ") { getShortWeekStateText(it) })
            append(" \u00b7 ")
            // A missing begin or end is formatted as minutes 0, i.e. midnight.
            append(TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, 0, activeTimes?.begin ?: 0))
            append("-")
            append(TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, 0, activeTimes?.end ?: 0))
        }
    }

    /**
     * Day values outside 1..7 fall back to Sunday's label.
     */
    private fun getShortWeekStateText(day: Int) = when (day) {
        DAY_MONDAY -> context.getString(R.string.weekday_short_name_monday)
        DAY_TUESDAY -> context.getString(R.string.weekday_short_name_tuesday)
        DAY_WEDNESDAY -> context.getString(R.string.weekday_short_name_wednesday)
        DAY_THURSDAY -> context.getString(R.string.weekday_short_name_thursday)
        DAY_FRIDAY -> context.getString(R.string.weekday_short_name_friday)
        DAY_SATURDAY -> context.getString(R.string.weekday_short_name_saturday)
        DAY_SUNDAY -> context.getString(R.string.weekday_short_name_sunday)
        else -> context.getString(R.string.weekday_short_name_sunday)
    }

    /**
     * Replaces the previous names rather than adding to them.
     */
    fun setFencesNames(nameList: List<String>) {
        existingFencesNames.clear()
        existingFencesNames.addAll(nameList)
    }

    /**
     * Adds the first free suffix starting at #2. If "N" and "N #2" already exist, the result is "N
     * #3". The loop ends because the name list is finite.
     */
    fun generateDefaultName(): String {
        val currentDate = TimeUtils.Format.date()

        var name = getNewAreaDefaultName(currentDate)

        return if (!existingFencesNames.contains(name)) {
            name // first available name
        } else {
            var i = 2
            while (true) {
                if (!existingFencesNames.contains("$name #$i")) {
                    break
                }
                i++
            }
            "$name #$i" // set name with index
        }
    }

    private fun getNewAreaDefaultName(currentDate: String) = context.getString(
        R.string.mystar_geofencing_editor_prefill_name_format,
        currentDate
    )

    fun setTutorialShown() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(TUTORIAL_SHOWN_PREFS_KEY, true)
            .apply()
    }

    /**
     * Stays false until setTutorialShown runs. apply() updates the in-memory value at once, so
     * this sees true right after.
     */
    fun isTutorialShown() = PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(TUTORIAL_SHOWN_PREFS_KEY, false)

    /**
     * Returns (max lat, max lng) then (min lat, min lng). Returns null for an empty list, or when
     * no fence has a circle or polygon.
     */
    fun getBoundingCoordinates(fencesList: List<GeofenceWithLabel>): Pair<GeoCoordinate, GeoCoordinate>? {
        if (fencesList.isEmpty()) {
            MBLoggerKit.w("List of areas is empty")
            return null
        }

        val latitudeList: MutableList<Double> = LinkedList()
        val longitudeList: MutableList<Double> = LinkedList()

        fencesList.forEach { geofence ->
            geofence.areaMapCircle?.let { circle ->
                val latDelta = (circle.radius / EARTH_RADIUS_IN_METERS) * ONE_DEGREE_TO_RADIAN
                val lonDelta =
                    (circle.radius / (EARTH_RADIUS_IN_METERS * cos(Math.PI * circle.coordinate.latitude / 180))) * ONE_DEGREE_TO_RADIAN

                latitudeList.add(circle.coordinate.latitude + latDelta)
                latitudeList.add(circle.coordinate.latitude - latDelta)
                longitudeList.add(circle.coordinate.longitude - lonDelta)
                longitudeList.add(circle.coordinate.longitude + lonDelta)
            }
            geofence.areaMapPolygon?.let { polygon ->
                polygon.coordinateList.forEach { coordinate ->
                    latitudeList.add(coordinate.latitude)
                    longitudeList.add(coordinate.longitude)
                }
            }
        }

        if (latitudeList.isEmpty() || longitudeList.isEmpty()) {
            MBLoggerKit.w("List of GeoCoordinate is empty")
            return null
        }
        // The lists were checked non-empty above, so max and min find a value here.
        val topRightGeoCoordinate = ifNotNull(latitudeList.max(), longitudeList.max()) { latitude, longitude ->
            GeoCoordinate(latitude, longitude)
        }
        val bottomLeftGeoCoordinate = ifNotNull(latitudeList.min(), longitudeList.min()) { latitude, longitude ->
            GeoCoordinate(latitude, longitude)
        }
        return ifNotNull(topRightGeoCoordinate, bottomLeftGeoCoordinate) { topRight, bottomLeft ->
            Pair(topRight, bottomLeft)
        }
    }

    fun zoomToFences(fencesList: List<GeofenceWithLabel>) {
        getBoundingCoordinates(fencesList)?.let { (topRight, bottomLeft) ->
            Handler(Looper.getMainLooper()).postDelayed({
                mapManager.myMap.zoomToArea(true, topRight, bottomLeft)
            }, 300L)
        }
    }

    fun getSwipeToDeleteCallback(onSwipe: (Int) -> Unit): SwipeToDeleteCallback {
        return object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound. That value is passed to onSwipe unchanged.
                onSwipe(viewHolder.adapterPosition)
            }
        }
    }

    fun clearGeofenceWithLabel(exception: Int? = null) {
        // filterNot iterates over a copy. That is why removing entries from geofenceWithLabelMap
        // inside onEach does not disturb the iteration. With a null exception every entry is
        // removed, because keys are never null.
        geofenceWithLabelMap
            .filterNot { it.key == exception }
            .onEach {
                it.value.removeArea()
                geofenceWithLabelMap.remove(it.key)
            }
    }

    fun clear() {
        // LiveData.value must be set on the main thread, so clear() must be called from it.
        violationsList.value = emptyList()
        fencesList.value = emptyList()
        violationId = null
        fenceId = null
        newAreaShape = null
        clearGeofenceWithLabel()
    }
}
