/*
 * An appointment model in which only wayPoint can be reassigned; it defaults to null, and
 * fullLocation is optional.
 */
package com.ixtatia.mycar.screen.home.items.appointments.model

import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint

data class Appointment(
        val title: String,
        val location: String,
        val utcStart: Long,
        val utcEnd: Long,
        val isAllDay: Boolean,
        var wayPoint: SendToCarWaypoint? = null,
        val eventId: String,
        val fullLocation: String? = null
)
