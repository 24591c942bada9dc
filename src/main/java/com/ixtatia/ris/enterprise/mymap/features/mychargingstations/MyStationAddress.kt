/*
 * Stores a charging station's address as four non-null strings that default to empty, and formats
 * it through the domain Address type.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import android.os.Parcelable

import com.ixtatia.ris.enterprise.mymap.domain.Address
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyStationAddress(
    val street: String = "",
    val houseNumber: String = "",
    val postalCode: String = "",
    val city: String = ""
): Parcelable {
    /**
     * Builds an Address from these four fields and returns its formatted text; withLineBreak
     * defaults to true.
     */
    fun getFormatted(withLineBreak: Boolean = true): String = Address.create(
        city = city,
        houseNumber = houseNumber,
        postalCode = postalCode,
        street = street
    ).getFormatted(withLineBreak)
}
