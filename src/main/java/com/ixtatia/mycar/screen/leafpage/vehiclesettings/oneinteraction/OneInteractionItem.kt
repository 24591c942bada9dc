/*
 * Carries one setting's type and on/off value as a Parcelable, writing the enum name and then a
 * 1/0 int.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction

import android.os.Parcel
import android.os.Parcelable

data class OneInteractionItem(val type: OneInteractionType, val value: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OneInteractionItem> {
        override fun createFromParcel(parcel: Parcel): OneInteractionItem {
            // Reads must follow write order. valueOf throws if the stored name matches no current
            // constant, for example after a rename.
            return OneInteractionItem(
                OneInteractionType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OneInteractionItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(type.name)
        parcel.writeInt(if (value) 1 else 0)
    }
}
