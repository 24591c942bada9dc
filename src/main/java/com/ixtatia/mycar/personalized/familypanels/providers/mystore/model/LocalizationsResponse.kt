package com.ixtatia.mycar.personalized.familypanels.providers.mystore.model

/**
 * Model class for MyStore Localization.
 *
 * @property strings The map of localized strings.
 *
 */

data class LocalizationsResponse(
    val strings: Map<String, String>
)
