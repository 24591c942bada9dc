package com.ixtatia.mycar.personalized.familypanels.providers.mystore.model

/**
 * Model class for the authentication token.
 *
 * @property token  The authentication token.
 * @property expirationDate The expiration date of the auth token.
 * @property userId The id of the user.
 */
data class Authentication(
    val token: String = "",
    val expirationDate: String = "",
    val userId: String = ""
)
