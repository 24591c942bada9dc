package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.common.Poi

/**
 * A missing address stays null.
 */
internal fun EMSP2BasicPoiProtocol.asPoi() = Poi(
    identifier = identifier,
    title = localizedNames.asLocalizedString(),
    address = addressGeoLocation.address?.asAddress(),
    location = addressGeoLocation.geoLocation.asPoiLocation(),
    details = details
)
