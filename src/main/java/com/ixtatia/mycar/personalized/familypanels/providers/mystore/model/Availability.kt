package com.ixtatia.mycar.personalized.familypanels.providers.mystore.model

/**
 * Model class for the availability.
 *
 * @property status The status of the product.
 */
data class Availability(
    val status: Status? = null
)
