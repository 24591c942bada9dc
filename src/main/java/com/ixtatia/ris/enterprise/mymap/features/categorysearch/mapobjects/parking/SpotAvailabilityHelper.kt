/*
 * Contract for turning ParkingOffStreetIconData into the colors, icons, texts and availability
 * bars of a parking spot; SpotAvailabilityHelperImpl is the implementation shown here.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.content.Context
import android.graphics.drawable.Drawable

interface SpotAvailabilityHelper {
    /**
     * Returns a resolved color value, not a resource id.
     */
    fun getOffStreetSpotColor(context: Context, data: ParkingOffStreetIconData): Int
    fun getIconDrawable(context: Context, data: ParkingOffStreetIconData): Drawable?
    fun getIconResource(data: ParkingOffStreetIconData): Int
    fun getOffStreetAvailabilityText(context: Context, data: ParkingOffStreetIconData): String?
    fun getAvailabilityBar(context: Context, data: ParkingOffStreetIconData): Drawable?
    fun getAvailabilityCustomBar(context: Context, data: ParkingOffStreetIconData): Drawable?
    fun getParkingVacancyPercentage(data: ParkingOffStreetIconData): Int
    fun getOffStreetParkingVacancy(data: ParkingOffStreetIconData): String
    /**
     * The implementation uses this to choose between count-based and text-based coloring.
     */
    fun getOffStreetFreeSlots(data: ParkingOffStreetIconData): Boolean
}
