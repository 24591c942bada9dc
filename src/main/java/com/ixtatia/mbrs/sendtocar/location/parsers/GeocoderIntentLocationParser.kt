package com.ixtatia.mbrs.sendtocar.location.parsers

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbrs.sendtocar.model.SharedLocation
import com.ixtatia.mbrs.sendtocar.model.toSharedLocation
import java.io.IOException

/**
 * Abstract class for location parsers that uses geocoding of address data extracted from an [Intent]
 * by means of a [Geocoder].
 */
abstract class GeocoderIntentLocationParser(context: Context) : LocationParser {

    private val geocoder: Geocoder = Geocoder(context)

    /**
     * Uses [geocoder] to resolve the address described by the intent, or returns null if none is found.
     */
    @Throws(IOException::class)
    protected abstract fun getFromGeoCoder(geocoder: Geocoder, intent: Intent): Address?

    /**
     * Performs location extraction through the address resolved by [getFromGeoCoder].
     */
    final override fun fromIntent(intent: Intent): FutureTask<SharedLocation, LocationParser.LocationExtractorError> =
        TaskObject<SharedLocation, LocationParser.LocationExtractorError>().apply {
            // This runs on the calling thread, so the geocoder lookup blocks and the returned task
            // is already completed or failed.
            try {
                // A null address, such as from no match or no usable intent data, fails the task
                // instead of completing it.
                getFromGeoCoder(geocoder, intent)?.toSharedLocation()?.let {
                    complete(it)
                } ?: fail(
                    LocationParser.LocationExtractorError.GeocoderError(
                        RuntimeException(
                            "Can not extract location data from intent \"$intent\""
                        )
                    )
                )
            } catch (e: Exception) {
                // Every exception, including the geocoder's IOException, is reported as
                // GeocoderError.
                fail(LocationParser.LocationExtractorError.GeocoderError(e))
            }
        }.futureTask()

}
