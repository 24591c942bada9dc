/*
 * Carries one effect type and its list of ambient light effects between screens as a Parcelable.
 * writeToParcel stores the type's name, the effect count, then each effect, and createFromParcel
 * reads them back in that same order. Any change to one side must be mirrored on the other.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightEffectItem

data class EffectItem(val type: EffectType, val effects: List<AmbientLightEffectItem>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(type.name)
        writeInt(effects.size)
        effects.forEach {
            writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EffectItem> {
        override fun createFromParcel(parcel: Parcel): EffectItem = with(parcel) {
            val type: EffectType = EffectType.valueOf(readString()!!)
            val effects: ArrayList<AmbientLightEffectItem> = with(ArrayList<AmbientLightEffectItem>()) {
                // The readInt call runs once, when the range is built, so the loop reads exactly
                // the stored count of effects. For example, a stored count of 3 reads three
                // parcelables.
                for (i in 0 until readInt()) {
                    add(readParcelable<AmbientLightEffectItem>(EffectItem::class.java.classLoader)!!)
                }
                this
            }

            EffectItem(type, effects)
        }

        override fun newArray(size: Int): Array<EffectItem?> = arrayOfNulls(size)
    }

}
