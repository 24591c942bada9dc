/*
 * Reads the user's calendar events for the next 30 days and turns them into Appointment models,
 * which it hands to a callback. loadAppointmentsWithLocation first checks the calendar permission.
 * It then makes sure the map engine is initialized before reading events. The
 * isLoadingAppointments flag blocks overlapping loads and is cleared after the callback runs or
 * after map init fails. Without permission the callback gets an empty list at once.
 */
package com.ixtatia.mycar.screen.home.items.appointments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.appointments.model.Appointment
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import it.macisamuele.calendarprovider.EventInfo
import org.koin.core.KoinComponent
import java.util.Date

open class UserAppointmentProvider(
    val context: Context,
    private val mapManager: MapManager
) : KoinComponent {

    companion object {
        const val EMPTY_STRING = ""
        const val DAY_RANGE_EVENTS = 30
        const val SEARCH_RADIUS_KM = 2000
    }

    /**
     * While true, further calls to loadAppointmentsWithLocation return at once and their callbacks
     * are never invoked.
     */
    private var isLoadingAppointments = false

    fun loadAppointmentsWithLocation(loadedCallback: (List<Appointment>) -> Unit) {
        if (!isLoadingAppointments) {
            if (areRequiredPermissionsGranted()) {
                isLoadingAppointments = true
                getAppointmentsAfterMapInit(loadedCallback)
            } else {
                MBLoggerKit.d("User did not allow access to calendar", "HomeAppointments")
                loadedCallback(emptyList())
                isLoadingAppointments = false
            }
        }
    }

    private fun getAppointmentsAfterMapInit(loadedCallback: (List<Appointment>) -> Unit) {
        if (!mapManager
                .isMapEngineInitialized()
        ) {
            // If initialization fails, the callback is not invoked at all; only the flag is reset
            // so that a later call can try again.
            mapManager.initMapEngine(context)
                .onComplete {
                    requestCalendarEvents(loadedCallback)
                }.onFailure {
                    MBLoggerKit.d("initMapEngine failed", "HomeAppointments")
                    isLoadingAppointments = false
                }
        } else {
            requestCalendarEvents(loadedCallback)
        }
    }

    private fun requestCalendarEvents(loadedCallback: (List<Appointment>) -> Unit) {
        // The window runs from now to DAY_RANGE_EVENTS (30) days ahead, so an event starting in 31
        // days is not listed.
        val calendarList: List<EventInfo> = EventInfo.getEvents(
            context,
            Date(),
            Date().plusDays(DAY_RANGE_EVENTS),
            null,
            null,
        )
        loadedCallback(
            calendarList.map {
                return@map mapToAppointment(it)
            }
        )
        // The flag is cleared only after the callback returns, so a load started from inside the
        // callback is ignored.
        isLoadingAppointments = false
    }

    private fun mapToAppointment(eventsResult: EventInfo): Appointment {
        val eventLocation = eventsResult.location
        // The title falls back to the default string resource both when it is null and when it is
        // empty. Only the first line of the location is kept: "Office\nMain St 1" becomes
        // "Office", and fullLocation keeps the whole text. A null location becomes an empty
        // string.
        return Appointment(
            title = (
                eventsResult.title
                    ?: context.getString(R.string.mycar_home_appointments_default_appointment_title)
                ).ifEmpty {
                context.getString(R.string.mycar_home_appointments_default_appointment_title)
            },
            location = eventLocation?.let {
                if (it.contains("\n")) {
                    it.split("\n")[0]
                } else {
                    it
                }
            } ?: EMPTY_STRING,
            utcStart = eventsResult.startDate.time,
            utcEnd = eventsResult.endDate.time,
            isAllDay = (eventsResult.isAllDayEvent),
            eventId = eventsResult.id.toString(),
            fullLocation = eventLocation
        )
    }

    /**
     * This method is open, so subclasses can require more permissions, and every one of them must
     * be granted.
     */
    open fun getRequiredPermissions(): Array<String> {
        return arrayOf(Manifest.permission.READ_CALENDAR)
    }

    /**
     * Returns false at the first permission that is not granted, and true only when all of them
     * are granted.
     */
    fun areRequiredPermissionsGranted(): Boolean {
        getRequiredPermissions().forEach {
            val checkPermission = { ContextCompat.checkSelfPermission(context, it) }
            if (checkPermission() != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }
}
