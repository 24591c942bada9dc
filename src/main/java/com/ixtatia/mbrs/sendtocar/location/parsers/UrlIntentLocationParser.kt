package com.ixtatia.mbrs.sendtocar.location.parsers

import android.content.Intent
import android.net.Uri
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbrs.sendtocar.location.urlextractors.UrlLocationExtractor
import com.ixtatia.mbrs.sendtocar.model.SharedLocation

/**
 * Reads the place from a link in the intent (its data, or the first link of its shared text), asking the
 * extractors in order.
 */
class UrlIntentLocationParser(private val extractors: List<UrlLocationExtractor>) : LocationParser {

    private val link = Regex("(https?://|geo:)\\S+")

    override fun fromIntent(intent: Intent): FutureTask<SharedLocation, LocationParser.LocationExtractorError> {
        val task = TaskObject<SharedLocation, LocationParser.LocationExtractorError>()
        val url = (intent.dataString ?: intent.getStringExtra(Intent.EXTRA_TEXT)?.let { link.find(it)?.value })?.let(Uri::parse)
        val location = url?.let { uri -> extractors.asSequence().mapNotNull { it.extract(uri) }.firstOrNull() }
        if (location != null) task.complete(location)
        else task.fail(LocationParser.LocationExtractorError.IntentParseError(RuntimeException("No place in the link of \"$intent\"")))
        return task.futureTask()
    }
}
