package com.ixtatia.mbappfamily.preferences.personalization

import android.content.Context
import com.ixtatia.mbappfamily.preferences.Preference
import com.ixtatia.mbappfamily.preferences.appFamilyPreferences

/**
 * Whether the vehicle's profile follows the user's normalized profile.
 */
class PersonalizationSettings(context: Context) {
    val normalizedProfileControlEnabled =
        Preference.of(context.appFamilyPreferences(), "personalization.normalizedProfileControl", false)
}
