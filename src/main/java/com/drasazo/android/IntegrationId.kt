/*
 * Wraps an integration id string and implements Serializable, like BaseUri.
 */
package com.drasazo.android

import java.io.Serializable

data class IntegrationId(
    val id: String
) : Serializable
