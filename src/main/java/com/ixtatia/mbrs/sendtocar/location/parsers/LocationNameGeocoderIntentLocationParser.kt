package com.ixtatia.mbrs.sendtocar.location.parsers

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder

/**
 * [GeocoderIntentLocationParser] implementation for parsing a location name from plain text
 * within intent extra ([Intent.EXTRA_TEXT]).
 */
class LocationNameGeocoderIntentLocationParser(context: Context) : GeocoderIntentLocationParser(context) {

    override fun getFromGeoCoder(geocoder: Geocoder, intent: Intent): Address? {
        // Without EXTRA_TEXT no lookup happens. The whole text is geocoded, and only the first of
        // at most one result is kept.
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
            return geocoder.getFromLocationName(it, 1).firstOrNull()
        }

        return null
    }
}
