/*
 * Builds a language-to-text map from the backend's localized strings.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1LocalizedString

internal fun List<EMSP1LocalizedString>.asLocalizedString(): Map<String, String> =
        mapNotNull { it.asLanguageTextPair() }.toMap()

private fun EMSP1LocalizedString.asLanguageTextPair(): Pair<String, String>? {
    return languageCode
            ?.let { language -> localizedString?.let { Pair(language, it) } }
}
