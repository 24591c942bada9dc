/*
 * Reads coordinates from Waze links, without a place name.
 */
package com.ixtatia.mbrs.sendtocar.location.urlextractors

import android.net.Uri
import com.ixtatia.mbrs.sendtocar.model.SharedLocation

/** Links of Waze: "?ll=lat,lng" or "?latlng=lat,lng". */
object WazeUrlLocationExtractor : UrlLocationExtractor {
    override fun extract(url: Uri): SharedLocation? {
        if (!url.isHostOf("waze.com")) return null
        return (coordinatesIn(url.getQueryParameter("ll")) ?: coordinatesIn(url.getQueryParameter("latlng")))?.toSharedLocation()
    }
}
