package com.ixtatia.mbrs.sendtocar.location.parsers

import android.content.Intent
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbrs.sendtocar.model.SharedLocation

/**
 * Basic interface for location parsers. A location parser shall be able to extract location data
 * from a provided [Intent].
 *
 * Failures are reported as a [LocationParser.LocationExtractorError].
 */
interface LocationParser {

    /**
     * Extracts the location from the provided [intent] asynchronously.
     *
     * @return a [FutureTask] containing a [SharedLocation] that contains the parsed data.
     */
    fun fromIntent(intent: Intent): FutureTask<SharedLocation, LocationExtractorError>

    /**
     * Error type reported in case of a non recoverable exception within
     * [LocationParser.fromIntent] execution.
     */
    sealed class LocationExtractorError(val e: Exception) {
        // e holds the underlying cause. GeocoderIntentLocationParser reports every failure as
        // GeocoderError, including a missing or unparsable intent.
        class IntentParseError(e: Exception): LocationExtractorError(e)
        class GeocoderError(e: Exception): LocationExtractorError(e)
        class NetworkError(e: Exception): LocationExtractorError(e)
    }
}
