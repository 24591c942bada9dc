/*
 * Pairs a chosen EasyEntryExitType with its accepted options and makes the pair Parcelable by
 * writing each enum as its name, which the Creator turns back into constants.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType

data class EasyEntryExitSetting(var value: EasyEntryExitType, val acceptedValues: List<EasyEntryExitType>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds the value's name, then the list size, then each accepted name, and
        // createFromParcel must read them in exactly this order.
        dest.writeString(value.name)
        dest.writeInt(acceptedValues.size)
        acceptedValues.forEach {
            dest.writeString(it.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<EasyEntryExitSetting> {
        override fun newArray(size: Int): Array<EasyEntryExitSetting?> { return arrayOfNulls(size) }

        override fun createFromParcel(source: Parcel): EasyEntryExitSetting {
            val value = EasyEntryExitType.valueOf(source.readString()!!)
            val acceptedValues = mutableListOf<EasyEntryExitType>()
            // The count is read once to build the range, so a parcel holding two accepted values
            // makes the loop read exactly two names.
            for (i in 0 until source.readInt()) {
                acceptedValues.add(EasyEntryExitType.valueOf(source.readString()!!))
            }
            return EasyEntryExitSetting(value, acceptedValues)
        }
    }
}
