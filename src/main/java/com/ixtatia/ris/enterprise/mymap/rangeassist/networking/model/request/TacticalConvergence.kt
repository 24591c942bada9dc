/*
 * Carries two integer values defaulting to zero and an escalationIndex string defaulting to null,
 * under matching JSON keys.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class TacticalConvergence(
    @SerializedName("expectedNextDestSOC")
    var expectedNextDestSOC: Int = 0,
    @SerializedName("escalationIndex")
    var escalationIndex: String? = null,
    @SerializedName("rcmndSpeed")
    var rcmndSpeed: Int = 0
)
