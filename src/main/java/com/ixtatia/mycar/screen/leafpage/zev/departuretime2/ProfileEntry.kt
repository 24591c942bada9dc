/*
 * Holds one editable time profile as screen data and turns it back into the SDK TimeProfile model.
 * On conversion, minutesFromMidnight is split into hour and minute; an entry without an original
 * profile builds a fresh TimeProfile instead of copying one. Parcelling is written by hand, so
 * writeToParcel and createFromParcel must read and write the fields in the same order.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.TimeProfile
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.MinutesFromMidnight
import java.util.UUID

data class ProfileEntry(
    val index: Int,
    val identityHashCode: Int = UUID.randomUUID().hashCode(),
    val internalTimeProfile: TimeProfile? = null,
    val minutesFromMidnight: Int = 0,
    val days: List<Day> = emptyList(),
    val isEnabled: Boolean = true
) : Parcelable {

    /**
     * Copying the original profile keeps its remaining fields and overwrites only time, active
     * flag and days. With no original, a new TimeProfile is built from the same four values.
     */
    fun convertToSdkModel(): TimeProfile = this.internalTimeProfile?.copy(
        hour = MinutesFromMidnight.getHours(this.minutesFromMidnight),
        minute = MinutesFromMidnight.getMinutes(this.minutesFromMidnight),
        active = this.isEnabled,
        days = this.days.toSet()
    ) ?: TimeProfile(
        hour = MinutesFromMidnight.getHours(this.minutesFromMidnight),
        minute = MinutesFromMidnight.getMinutes(this.minutesFromMidnight),
        active = this.isEnabled,
        days = days.toSet()
    )


    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(index)
            writeInt(identityHashCode)
            writeValue(internalTimeProfile)
            writeInt(minutesFromMidnight)
            // Days are written as a count followed by the enum names; the reader sizes its list
            // and loops on that count.
            writeInt(days.size)
            days.forEach {
                writeString(it.name)
            }
            writeInt(if (isEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileEntry> {
        override fun createFromParcel(parcel: Parcel): ProfileEntry {
            return parcel.run {
                val index = readInt()
                val identityHashCode = readInt()
                val internalTimeProfile = readValue(TimeProfile::class.java.classLoader) as TimeProfile?
                val minutesFromMidnight = readInt()
                val daysSize = readInt()
                val days = ArrayList<Day>(daysSize).apply {
                    for (i in 0 until daysSize) {
                        // A null or unknown name fails here, with a NullPointerException from !!
                        // or an IllegalArgumentException from valueOf.
                        add(Day.valueOf(parcel.readString()!!))
                    }
                }
                // The Boolean travels as an int, 1 or 0, matching writeToParcel.
                val isEnabled = readInt() != 0
                ProfileEntry(index, identityHashCode, internalTimeProfile, minutesFromMidnight, days, isEnabled)
            }
        }

        override fun newArray(size: Int): Array<ProfileEntry?> = arrayOfNulls(size)
    }
}
