/*
 * Reads coordinates and an optional place name from Google Maps links.
 */
package com.ixtatia.mbrs.sendtocar.location.urlextractors

import android.net.Uri
import com.ixtatia.mbrs.sendtocar.model.SharedLocation

/** Links of the Google Maps app and site: "?q=lat,lng", "?ll=lat,lng", ".../place/Name/@lat,lng,zoom". */
object GoogleMapsUrlLocationExtractor : UrlLocationExtractor {
    override fun extract(url: Uri): SharedLocation? {
        if (!url.isHostOf("maps.google.com", "google.com", "maps.app.goo.gl", "goo.gl")) return null
        val segments = url.pathSegments
        // For "/maps/place/Eiffel+Tower/@48.8584,2.2945,17z", the segment after "place" gives the
        // title "Eiffel Tower".
        val title = segments.indexOf("place").takeIf { it >= 0 }?.let { segments.getOrNull(it + 1) }?.replace('+', ' ')
        // Tries q, then ll, then the path after '@'. In the example above, the path gives 48.8584
        // and 2.2945, and the zoom is ignored.
        return (coordinatesIn(url.getQueryParameter("q")) ?: coordinatesIn(url.getQueryParameter("ll"))
            ?: coordinatesIn(url.path?.substringAfter('@', "")))?.toSharedLocation(title)
    }
}
