package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.ris.enterprise.mymap.rangeassist.utils.getRangeAssistBaseUrl

/**
 * The map back end of the selected region and stage (the system property mymap.apiBaseUrl points
 * it elsewhere, e.g. at a local server). Ends with a slash, as Retrofit needs.
 */
val apiBaseUrl: String
    get() = (System.getProperty("mymap.apiBaseUrl") ?: getRangeAssistBaseUrl()).trimEnd('/') + "/"
