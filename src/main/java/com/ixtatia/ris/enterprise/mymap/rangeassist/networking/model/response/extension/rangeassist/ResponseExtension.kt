/*
 * Top-level Gson model of the response extension: a nullable list of
 * RangeAssistRoutesExtensionItem entries, read from rangeAssistRoutesExtension.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.rangeassist

import com.google.gson.annotations.SerializedName

data class ResponseExtension(
		@SerializedName("rangeAssistRoutesExtension")
		var rangeAssistRoutesExtension: List<RangeAssistRoutesExtensionItem>? = null
)
