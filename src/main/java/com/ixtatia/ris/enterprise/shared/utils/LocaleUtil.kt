package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbingresskit.common.User
import java.util.Locale

/**
 * Get the locale code as two letters of the language code, a dash and two letters of the country code.
 * @return locale code as string
 */
val User.localeCode get() = "${languageCode.take(2)}-${countryCode.take(2)}".take(5)

/**
 * Get the locale code as two letters of the language, a dash and two letters of the country.
 * @return locale code as string
 */
val Locale.localeCode get() = "${language.take(2)}-${country.take(2)}".take(5)
