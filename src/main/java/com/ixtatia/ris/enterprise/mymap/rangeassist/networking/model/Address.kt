/*
 * Gson model of a postal address whose JSON keys equal the property names; it turns into the
 * domain address through transformToTransferModel.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model

import com.google.gson.annotations.SerializedName
import com.ixtatia.ris.enterprise.mymap.domain.Address as DomainAddress

data class Address(
    @SerializedName("country") var country: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("street") var street: String? = null,
    @SerializedName("houseNumber") var houseNumber: String? = null,
    @SerializedName("postCode") var postCode: String? = null,
    @SerializedName("state") var state: String? = null
) {
    /**
     * Passes city, country, a null third argument, state, houseNumber, postCode and street by
     * position, and passes state again under the name region, so one value fills both slots.
     */
    fun transformToTransferModel() = DomainAddress.create(
        city,
        country,
        null,
        state,
        houseNumber,
        postCode,
        street,
        region = state
    )
}
