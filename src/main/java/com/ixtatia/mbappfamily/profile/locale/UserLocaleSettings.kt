/*
 * Stores the user's country and language in the app-family preferences and reads them back,
 * falling back on the device's default locale for whatever is not stored. save and reset write
 * with apply; load and reset return new instances.
 */
package com.ixtatia.mbappfamily.profile.locale

import android.content.Context
import android.os.Parcelable
import com.ixtatia.mbappfamily.app.UserLocale
import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.preferences.appFamilyPreferences
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * The country the user lives in and the language the app and its documents use. Kept on the
 * device; until the user picks them, the device's locale.
 */
@Parcelize
data class UserLocaleSettings(val countryCode: String, val locale: UserLocale) : Parcelable {

    fun save(context: Context) {
        context.appFamilyPreferences().edit()
            .putString(KEY_COUNTRY, countryCode)
            .putString(KEY_LOCALE, locale.format())
            .apply()
    }

    companion object {
        private const val KEY_COUNTRY = "locale.country"
        private const val KEY_LOCALE = "locale.language"

        fun load(context: Context): UserLocaleSettings {
            val preferences = context.appFamilyPreferences()
            val device = deviceSettings()
            // Each key falls back on its own, so a stored country with no stored language pairs
            // that country with the device's language.
            return UserLocaleSettings(
                preferences.getString(KEY_COUNTRY, null) ?: device.countryCode,
                preferences.getString(KEY_LOCALE, null)?.let { UserLocale(it) } ?: device.locale
            )
        }

        fun reset(context: Context): UserLocaleSettings {
            context.appFamilyPreferences().edit().remove(KEY_COUNTRY).remove(KEY_LOCALE).apply()
            return deviceSettings()
        }

        private fun deviceSettings(): UserLocaleSettings {
            val locale = Locale.getDefault()
            // The device locale's country serves both as countryCode and as the UserLocale's
            // country: a default of de_AT gives countryCode "AT" and UserLocale("AT", "de").
            return UserLocaleSettings(locale.country, UserLocale(locale.country, locale.language))
        }
    }
}
