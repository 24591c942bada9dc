/*
 * Builds a language_country key from a Locale and uses it to pick a translation map from
 * I18nProvider, which reads through the activity's asset opener.
 */
package com.drasazo.android.utils

import android.app.Activity
import com.drasazo.android.view.i18n.I18nProvider
import java.util.HashMap
import java.util.Locale

internal fun Locale.countryLanguage(): String {
    // en with US gives en_US, and a blank part is left out.
    return when {
        country.isNullOrBlank() && language.isNullOrBlank() -> ""
        country.isNullOrBlank() -> language.orEmpty()
        language.isNullOrBlank() -> country.orEmpty()
        else -> "${language}_${country}"
    }
}

internal fun Locale.buildI18nProvider(i18nFileUrl: String?, activity: Activity): HashMap<String, String> {
    return I18nProvider(activity.assets::open, i18nFileUrl).mapForLocale(countryLanguage())
}
