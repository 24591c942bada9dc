package com.ixtatia.mbrs.sendtocar.location.urlextractors

import android.net.Uri
import com.ixtatia.mbrs.sendtocar.model.SharedLocation

/** Links of Yandex Maps, which give longitude first: "?pt=lng,lat" (the marked point) or "?ll=lng,lat". */
object YandexUrlLocationExtractor : UrlLocationExtractor {
    override fun extract(url: Uri): SharedLocation? {
        if (url.host?.lowercase()?.contains("yandex") != true) return null
        return (coordinatesIn(url.getQueryParameter("pt"), latitudeFirst = false)
            ?: coordinatesIn(url.getQueryParameter("ll"), latitudeFirst = false))?.toSharedLocation()
    }
}
