package com.ixtatia.mbrs.sendtocar.location.urlextractors

import android.net.Uri
import com.ixtatia.mbrs.sendtocar.model.SharedLocation

/** Reads a place from a map app's link; null when the link is not one of its links or holds no place. */
interface UrlLocationExtractor {
    fun extract(url: Uri): SharedLocation?
}

private val coordinatePair = Regex("(?<![\\d.])(-?\\d{1,3}(?:\\.\\d+)?)\\s*,\\s*(-?\\d{1,3}(?:\\.\\d+)?)(?!\\d)")

/** The first "a,b" pair of numbers in the text, as two valid coordinates in the given order. */
internal fun coordinatesIn(text: String?, latitudeFirst: Boolean = true): Pair<Double, Double>? =
    text?.let { coordinatePair.find(it) }?.let { match ->
        val first = match.groupValues[1].toDouble()
        val second = match.groupValues[2].toDouble()
        val (latitude, longitude) = if (latitudeFirst) first to second else second to first
        (latitude to longitude).takeIf { latitude in -90.0..90.0 && longitude in -180.0..180.0 }
    }

internal fun Pair<Double, Double>.toSharedLocation(title: String? = null) = SharedLocation(first, second, title)

internal fun Uri.isHostOf(vararg names: String) = host?.lowercase()?.let { host -> names.any { host == it || host.endsWith(".$it") } } == true
