/*
 * Flattens a map from language code to text into a list of MIC localized texts, one per entry in
 * the map's iteration order; an empty map gives an empty list.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificLocalizedText

internal fun Map<String, String>.asMicUserSpecificLocalizedTextList(): ArrayList<MicUserSpecificLocalizedText> {
    val micLocalizedStringList = arrayListOf<MicUserSpecificLocalizedText>()
    for ((languageCode, name) in this) {
        micLocalizedStringList.add(
            MicUserSpecificLocalizedText(
                name = name,
                languageCode = languageCode
            )
        )
    }
    return micLocalizedStringList
}
