/*
 * Gson model grouping the RangeAssistPointsExtensionItem list for one entry. The list stays null
 * when its key is absent.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.rangeassist

import com.google.gson.annotations.SerializedName

data class RangeAssistRoutesExtensionItem(
    @SerializedName("rangeAssistPointsExtension")
    var rangeAssistPointsExtension: List<RangeAssistPointsExtensionItem>? = null
)
