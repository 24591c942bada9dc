/*
 * Holds an open-now flag, a list of periods and an all-day flag.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class OpeningHours(
    @SerializedName("openNow")
    var isOpenNow: Boolean = false,
    @SerializedName("periods")
    var periods: List<PeriodsItem>? = null,
    @SerializedName("24hours")
    var isJsonMember24hours: Boolean = false
)
