package com.ixtatia.ris.enterprise.shared.ui

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Class wrapping a web call.
 */
data class WebData(
    /** URL to be loaded */
    @SerializedName("url")
    val url: String,
    /** Web Headers */
    @SerializedName("header")
    val headers: HashMap<String, String>? = null
) : Serializable
