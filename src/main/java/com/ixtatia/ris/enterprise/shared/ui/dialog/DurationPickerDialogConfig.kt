/*
 * Copies another Duration's start and end times into this one and leaves its id unchanged.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

fun Duration.update(newDuration: Duration) {
    startHour = newDuration.startHour
    startMinute = newDuration.startMinute
    endHour = newDuration.endHour
    endMinute = newDuration.endMinute
}
