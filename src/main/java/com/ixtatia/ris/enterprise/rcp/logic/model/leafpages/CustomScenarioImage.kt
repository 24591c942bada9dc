/*
 * Holds a scenario image's type and URL, and flattens both into a Parcel as two strings that the
 * parcel constructor reads back in the same order.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable

/**
 * Model for digital light custom scenario image
 *
 * @property type image identifier
 * @property url image URL
 */
data class CustomScenarioImage(val type: String, val url: String) : Parcelable {
    /**
     * Throws a NullPointerException if either string read back is null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Type goes before url so the write order matches the constructor's read order.
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomScenarioImage> {
        override fun createFromParcel(parcel: Parcel): CustomScenarioImage {
            return CustomScenarioImage(parcel)
        }

        override fun newArray(size: Int): Array<CustomScenarioImage?> {
            return arrayOfNulls(size)
        }
    }
}
