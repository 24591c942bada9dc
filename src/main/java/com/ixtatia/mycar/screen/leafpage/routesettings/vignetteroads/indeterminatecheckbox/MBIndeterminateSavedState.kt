/*
 * Carries the checkbox's indeterminate flag through instance-state saving, beside the inherited
 * view state. The flag is stored as one int after the superclass data.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class MBIndeterminateSavedState : View.BaseSavedState {

    var indeterminate: Boolean = false

    constructor(superState: Parcelable?) : super(superState)

    private constructor(parcel: Parcel) : super(parcel) {
        // Must read in the same order that writeToParcel writes: superclass data first, then this
        // int.
        indeterminate = parcel.readInt() != 0
    }

    override fun toString(): String {
        return ("MBIndeterminateSavedState.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " indeterminate=" + indeterminate
                + "}")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(if (indeterminate) 1 else 0)
    }

    companion object {

        /**
         * The framework looks up this static CREATOR field to rebuild the saved state from a
         * parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MBIndeterminateSavedState> =
            object : Parcelable.Creator<MBIndeterminateSavedState> {
                override fun createFromParcel(source: Parcel): MBIndeterminateSavedState {
                    return MBIndeterminateSavedState(source)
                }

                override fun newArray(size: Int): Array<MBIndeterminateSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
