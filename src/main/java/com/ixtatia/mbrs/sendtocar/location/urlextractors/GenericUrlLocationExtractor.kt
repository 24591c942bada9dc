package com.ixtatia.mbrs.sendtocar.location.urlextractors

import android.net.Uri
import com.ixtatia.mbrs.sendtocar.model.SharedLocation

/** Any other link or geo URI that holds a "lat,lng" pair. */
object GenericUrlLocationExtractor : UrlLocationExtractor {
    override fun extract(url: Uri): SharedLocation? = coordinatesIn(Uri.decode(url.toString()))?.toSharedLocation()
}
