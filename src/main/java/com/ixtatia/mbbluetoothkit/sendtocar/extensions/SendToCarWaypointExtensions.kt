/*
 * Converts a send-to-car waypoint into the Bluetooth library's Poi model.
 */
package com.ixtatia.mbbluetoothkit.sendtocar.extensions

import android.graphics.Bitmap

import com.ixtatia.companion.bluetooth.LatLng
import com.ixtatia.companion.bluetooth.models.Poi
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint

/**
 * This fixed string is the category of every Poi built here.
 */
const val CATEGORY = "CATEGORY"

const val IMAGE_QUALITY_PERCENT = 85

/**
 * Coordinates and address fields are always set, with no image. Country, title (used as the
 * destination name) and phone are set only when non-null, so a null value leaves the builder's
 * default.
 */
internal fun SendToCarWaypoint.toPoi(): Poi {
    // Inside apply the builder is the receiver, so this explicit reference makes the address
    // values come from the waypoint.
    val waypoint = this
    val builder = Poi.Builder(LatLng(latitude, longitude)).apply {
        category(CATEGORY)
        street(waypoint.street)
        houseNo(waypoint.houseNumber)
        zip(waypoint.postalCode)
        city(waypoint.city)
        state(waypoint.state)
        image(null)
        imageQuality(IMAGE_QUALITY_PERCENT)
        imageCompressFormat(Bitmap.CompressFormat.PNG)
    }
    country?.let { builder.country(it) }
    title?.let { builder.destinationName(it) }
    phoneNumber?.let { builder.phone(it) }
    return builder.build()
}
