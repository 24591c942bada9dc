/*
 * Parcelable, Gson-serializable pair of country and language with value equality, built directly,
 * from a language-country string, or from a parcel.
 */
package com.ixtatia.mbappfamily.app

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class UserLocale(
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("languageCode") val languageCode: String
) : Parcelable {

    /**
     * Splits on the first "-", so "de-DE" gives language "de" and country "DE"; with no dash, both
     * fields take the whole string.
     */
    constructor(formattedLocale: String) : this(
        countryCode = formattedLocale.substringAfter("-"),
        languageCode = formattedLocale.substringBefore("-")
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // A subclass instance with equal fields also counts as equal, since only the is-check and
        // the two fields are compared.
        if (other !is UserLocale) return false
        return countryCode == other.countryCode &&
                languageCode == other.languageCode
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + languageCode.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, country then language, must match the read order in Creator.
        parcel.writeString(countryCode)
        parcel.writeString(languageCode)
    }

    class Creator : Parcelable.Creator<UserLocale> {
        override fun createFromParcel(parcel: Parcel): UserLocale {
            // A null string in the parcel throws here because of !!.
            return UserLocale(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserLocale?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocale> = Creator()
    }

}
