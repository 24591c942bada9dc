package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType

/**
 * Panel Heating item
 * This class encapsulates panel heating item
 * @property type heater type
 * @property enabled determine whether the heater is enabled or not
 */
data class PanelHeatingItem(val type: PanelHeatingType, var enabled: Boolean) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as enum name then int; createFromParcel must read in this order, and renaming a
        // PanelHeatingType constant makes valueOf throw on restore.
        parcel.writeString(type.name)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PanelHeatingItem> = object : Parcelable.Creator<PanelHeatingItem> {

            override fun createFromParcel(source: Parcel): PanelHeatingItem {
                return PanelHeatingItem(PanelHeatingType.valueOf(source.readString()!!), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PanelHeatingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
