/*
 * Keeps one real-time parking marker on the map in step with its parking point's degrading time
 * and with the user's selection. The lazily built marker sends clicks to onMarkerClicked, which
 * makes this handler the manager's selected marker, opens the detail screen and centers the map;
 * reset undoes the selection. updateIconBasedOnTimer swaps the icon as the time left runs out and
 * then hides the marker. A selected marker is not hidden when its time is up; it only gets the
 * full-elapsed icon and is removed by the later reset. The isSelected and isTimeout flags are
 * shared between the click and reset paths and the Timer thread, and onDestroy stops all pending
 * work.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

class RealTimeMapObjectHandler(
    var parkingPoint: ParkingPoint,
    private val myMap: MyMap,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager
) {
    /**
     * Being lazy, the marker takes its coordinates from whichever parkingPoint is set on first
     * access, so a later update does not move it.
     */
    val realTimeMarker: DrawableMapMarker by lazy {
        DrawableMapMarker(
            parkingPoint.coordinate.latitude,
            parkingPoint.coordinate.longitude,
            R.drawable.ic_realtime_parking_no_time_elapsed,
            anchorY = 1.0f,
            onClicked = {
                onMarkerClicked()
                MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingDetailTapped)
            })
    }
    /**
     * Stops a second tap from redoing the selection work; only reset clears it.
     */
    private var isSelected = false
    /**
     * Set by the hide task when the time runs out while the marker is selected, so that reset
     * removes the marker instead.
     */
    private var isTimeout = false
    private var quarterIconChangeTimer: TimerTask? = null
    private var halfIconChangeTimer: TimerTask? = null
    private var threeQuarterIconChangeTimer: TimerTask? = null
    private var hideTimer: TimerTask? = null
    /**
     * Created by the first updateIconBasedOnTimer call and reused by later calls; onDestroy sets
     * it to null, so a call after that starts a new Timer.
     */
    private var iconTimer: Timer? = null

    val garageID: String?
        get() = parkingPoint.identifier

    /**
     * Replaces the current parking point.
     *
     * @param parkingPoint
     */
    fun update(parkingPoint: ParkingPoint) {
        // The existing tasks keep their delays. Only a new updateIconBasedOnTimer call reads this
        // point's degrading time, but the hide task removes whichever point is current when it
        // runs.
        this.parkingPoint = parkingPoint
    }

    /**
     * Other selected markers are reset before this handler is stored as the current one; the
     * zoom-out refreshes run after the map is centered.
     */
    private fun onMarkerClicked() {
        if (!isSelected) {
            isSelected = true
            parkingMapManager.resetSelectedMarkers(false)
            parkingMapManager.currentRealTimeSelectedMarker = this
            navigator.showRealTimeParkingDetailFragment(parkingPoint)
            myMap.center(realTimeMarker)
            parkingMapManager.updateAllParkingPolylinesForZoomOut()
            parkingMapManager.updateAllParkingMarkerForZoomOut()
        }
    }

    /**
     * Each call schedules four new tasks on the handler's Timer and overwrites the stored tasks;
     * onDestroy cancels that Timer. The tasks run on the Timer thread, not the caller's thread. If the last
     * degrading time is 60 min away, the icon changes at 15, 30 and 45 min and the marker hides at
     * 60.
     */
    fun updateIconBasedOnTimer() {
        val timer = iconTimer ?: Timer().also { iconTimer = it }
        quarterIconChangeTimer = timer.schedule(iconChangeTime(QUARTER)) {
            updateIcon(R.drawable.ic_realtime_parking_quarter_time_elapsed)
        }
        halfIconChangeTimer = timer.schedule(iconChangeTime(HALF)) {
            updateIcon(R.drawable.ic_realtime_parking_half_time_elapsed)
        }
        threeQuarterIconChangeTimer = timer.schedule(iconChangeTime(THREE_QUARTER)) {
            updateIcon(R.drawable.ic_realtime_parking_three_quarter_time_elapsed)
        }
        // isSelected is read when the task fires, not when it is scheduled.
        hideTimer = timer.schedule(iconHideTime()) {

            // Hide the marker if it isn't the selected
            if (isSelected) {
                isTimeout = true
                updateIcon(R.drawable.ic_realtime_parking_full_time_elapsed)
                return@schedule
            }
            myMap.remove(realTimeMarker)
            parkingMapManager.onMapRealTimeParkingPointSet.remove(parkingPoint)
        }
    }

    /**
     * Changes the resource on the shared marker object and then pushes it to the map; the timer
     * tasks call this on the Timer thread.
     */
    private fun updateIcon(iconId: Int) {
        realTimeMarker.apply {
            resource = iconId
        }.also { myMap.update(it) }
    }

    /**
     * Milliseconds until the given section of the degrading time has passed.
     */
    private fun iconChangeTime(section: Float) = (degradingTime * section).toLong().getElapsedTime()

    /**
     * The timeout to hide the marker.
     */
    private fun iconHideTime() = degradingTime.getElapsedTime()

    /**
     * Milliseconds from now until the last degrading time of the parking point.
     */
    private val degradingTime: Long
        get() {
            // With no degrading times, the fallback is "now", which makes the delay 0, so every
            // task fires at once. Example: a last degrading time 20 min ahead gives 1,200,000 ms,
            // so the quarter icon comes at 300,000 ms.
            val minDegradingTime =
                parkingPoint.realTimeParkingPoint?.degradingTime?.lastOrNull()?.time
                    ?: System.currentTimeMillis()
            // A degrading time in the past gives a negative value here; getElapsedTime clamps it
            // to zero.
            return minDegradingTime - System.currentTimeMillis()
        }

    /**
     * A marker that timed out while selected is removed only here.
     */
    fun reset() {
        if (isTimeout) {
            myMap.remove(realTimeMarker)
        }
        parkingMapManager.currentRealTimeSelectedMarker = null
        isSelected = false
    }

    /**
     * The tasks are cancelled one by one, and then the Timer itself is cancelled, which ends its
     * thread.
     */
    fun onDestroy() {
        quarterIconChangeTimer?.cancel()
        halfIconChangeTimer?.cancel()
        threeQuarterIconChangeTimer?.cancel()
        hideTimer?.cancel()
        iconTimer?.cancel()
        iconTimer = null
    }

    /**
     * Clamps negative delays to 0, because Timer.schedule throws IllegalArgumentException for a
     * negative delay.
     */
    private fun Long.getElapsedTime() = if (this < DEFAULT_ELAPSED_TIME) {
        DEFAULT_ELAPSED_TIME
    } else {
        this
    }

    companion object {
        private const val DEFAULT_ELAPSED_TIME = 0L
        private const val QUARTER = 0.25f
        private const val HALF = 0.5f
        private const val THREE_QUARTER = 0.75f
    }

}
