/*
 * Gson-mapped request extension carrying an optional TacticalConvergence object and a flag under
 * the key ignoreExternalStopOver.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * The flag defaults to false when it is not set.
 */
data class RequestExtension(
    @SerializedName("tacticalConvergence")
    var tacticalConvergence: TacticalConvergence? = null,
    @SerializedName("ignoreExternalStopOver")
    var isIgnoreExternalStopOver: Boolean = false
)
