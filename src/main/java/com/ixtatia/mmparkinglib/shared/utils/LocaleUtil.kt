package com.ixtatia.mmparkinglib.shared.utils

import java.util.Locale

/**
 * get language code like en_US
 * @return ISO language code combined with country
 */
internal fun Locale.getLocaleCode(): String {
    // Joins language and country with an underscore, e.g. "en" and "US" give "en_US"; a locale
    // with no country gives "en_".
    return this.language + "_" + this.country
}
