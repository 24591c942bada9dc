package com.ixtatia.mbdeeplinkkit.common

import android.net.Uri

/**
 * A link into an app of the family: its id (as the short link API names it), the app it belongs to
 * and its URI. Parameters added by the caller are appended to the URI as query parameters.
 */
class DeepLink(val id: String, val appId: String, val uri: String) {

    private val parameters = linkedMapOf<String, String>()

    val scheme: String
        get() = Uri.parse(uri).scheme.orEmpty()

    fun addParameter(key: String, value: String): DeepLink = apply { parameters[key] = value }

    fun toUri(): Uri = Uri.parse(uri).buildUpon().apply {
        parameters.forEach { (key, value) -> appendQueryParameter(key, value) }
    }.build()

    /**
     * A copy with the same parameters, so that adding one to the copy leaves this link as it is.
     */
    fun copy(): DeepLink = DeepLink(id, appId, uri).also { it.parameters.putAll(parameters) }
}
