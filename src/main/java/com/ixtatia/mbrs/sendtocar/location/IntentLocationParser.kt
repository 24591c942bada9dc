/*
 * Extracts a SharedLocation from a shared Intent by trying three strategies in turn: URL
 * extraction, geocoding a location name, and geocoding coordinates. getFromIntent returns a
 * FutureTask at once and drives the chain through callbacks. The first parser that completes
 * decides the result. A network error ends the chain, and running out of parsers fails with
 * IntentParseError.
 */
package com.ixtatia.mbrs.sendtocar.location

import android.content.Context
import android.content.Intent
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbrs.sendtocar.location.parsers.CoordinateGeocoderIntentLocationParser
import com.ixtatia.mbrs.sendtocar.location.parsers.LocationNameGeocoderIntentLocationParser
import com.ixtatia.mbrs.sendtocar.location.parsers.LocationParser
import com.ixtatia.mbrs.sendtocar.location.parsers.LocationParser.LocationExtractorError
import com.ixtatia.mbrs.sendtocar.location.parsers.UrlIntentLocationParser
import com.ixtatia.mbrs.sendtocar.location.urlextractors.GenericUrlLocationExtractor
import com.ixtatia.mbrs.sendtocar.location.urlextractors.GoogleMapsUrlLocationExtractor
import com.ixtatia.mbrs.sendtocar.location.urlextractors.WazeUrlLocationExtractor
import com.ixtatia.mbrs.sendtocar.location.urlextractors.YandexUrlLocationExtractor
import com.ixtatia.mbrs.sendtocar.model.SharedLocation

internal class IntentLocationParser(context: Context) {
    /**
     * Order matters because earlier parsers get the intent first. The URL parser also receives its
     * extractors in this order, with the generic one last.
     */
    private val concreteParsers: List<LocationParser> = listOf(
        UrlIntentLocationParser(listOf(GoogleMapsUrlLocationExtractor, WazeUrlLocationExtractor, YandexUrlLocationExtractor, GenericUrlLocationExtractor)),
        LocationNameGeocoderIntentLocationParser(context),
        CoordinateGeocoderIntentLocationParser(context)
    )

    fun getFromIntent(intent: Intent): FutureTask<SharedLocation, LocationExtractorError> {
        val resultTask = TaskObject<SharedLocation, LocationExtractorError>()
        // Each call makes a fresh copy, so removing parsers from it never changes concreteParsers,
        // and each call keeps its own queue.
        val taskQueue = concreteParsers.toMutableList()
        // Tries the parsers in order; parse and geocoder errors fall through to the next one
        fun tryNextParser() {
            // Suppose the URL parser fails with IntentParseError, the name geocoder with
            // GeocoderError, and the coordinate geocoder with IntentParseError. After the third
            // removal the queue is empty, so this branch fails the result.
            if (taskQueue.isEmpty()) {
                resultTask.fail(LocationExtractorError.IntentParseError(
                    RuntimeException("Can not found suitable parser for intent")
                ))
                return
            }
            taskQueue.removeAt(0).fromIntent(intent)
                .onComplete { resultTask.complete(it) }
                .onFailure {
                    if (it is LocationExtractorError.IntentParseError || it is LocationExtractorError.GeocoderError) tryNextParser()
                    else if (it is LocationExtractorError.NetworkError) resultTask.fail(it)
                }
        }
        tryNextParser()
        return resultTask.futureTask()
    }
}
