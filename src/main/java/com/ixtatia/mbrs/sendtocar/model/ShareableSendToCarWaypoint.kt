/*
 * Keeps a shared place in a parcelable form, so it can travel between the send-to-car screens, and
 * turns it into the car kit's waypoint. A SharedLocation, for example one built from a geocoder
 * Address, comes in through fillBySharedLocation. getTitleOrCoordinates takes the first non-blank
 * of three: the title, then "street houseNumber, city", then "latitude, longitude". With a blank
 * title, street "Main", no house number and city "Bonn", it gives "Main, Bonn".
 */
package com.ixtatia.mbrs.sendtocar.model

import android.content.Context
import android.os.Parcelable
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mbcommonkit.utils.ifNotNull
import kotlinx.parcelize.Parcelize

/** The shared place as the send-to-car screens keep it between them. */
@Parcelize
data class ShareableSendToCarWaypoint(
    val latitude: Double?,
    val longitude: Double?,
    val title: String?,
    val country: String?,
    val city: String?,
    val district: String?,
    val postalCode: String?,
    val street: String?,
    val houseNumber: String?
) : Parcelable {

    /** The place's name, else its address, else its coordinates. */
    fun getTitleOrCoordinates(@Suppress("UNUSED_PARAMETER") context: Context): String =
        title?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(listOfNotNull(street, houseNumber).joinToString(" ").takeIf { it.isNotBlank() }, city)
                .joinToString(", ").takeIf { it.isNotBlank() }
            ?: "$latitude, $longitude"

    /** The waypoint the car gets; none without coordinates. */
    fun convertToSendToCarWaypoint(): SendToCarWaypoint? = ifNotNull(latitude, longitude) { lat, long ->
        SendToCarWaypoint(
            latitude = lat,
            longitude = long,
            title = title,
            country = country,
            city = city,
            district = district,
            postalCode = postalCode,
            street = street,
            houseNumber = houseNumber
        )
    }

    companion object {
        /**
         * Copies every field one to one. The arguments are positional, so their order must follow
         * the constructor's parameters.
         */
        fun fillBySharedLocation(location: SharedLocation) = ShareableSendToCarWaypoint(
            location.latitude, location.longitude, location.title, location.country, location.city,
            location.district, location.postalCode, location.street, location.houseNumber
        )
    }
}
