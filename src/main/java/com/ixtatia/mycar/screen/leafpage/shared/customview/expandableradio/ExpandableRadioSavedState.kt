/*
 * Holds a sparse array of child view states together with the parent view's own state, and carries
 * both through a Parcel. The Parcelable constructor wraps the superstate when saving. The Parcel
 * constructor, reached through CREATOR, rebuilds the object when restoring.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class ExpandableRadioSavedState : View.BaseSavedState {
    private var childrenStates: SparseArray<Parcelable>? = null

    fun getChildrenStates(): SparseArray<Parcelable>? {
        return childrenStates
    }

    fun setChildrenStates(childrenStates: SparseArray<Parcelable>?) {
        this.childrenStates = childrenStates
    }

    constructor(parcel: Parcelable?) : super(parcel) {}

    constructor(parcel: Parcel) : super(parcel) {
        // This must read in the same order writeToParcel writes: the superstate first, then the
        // array.
        childrenStates = parcel.readSparseArray(javaClass.classLoader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        @Suppress("UNCHECKED_CAST")
        out.writeSparseArray(childrenStates as SparseArray<Any>)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as the static field that the Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableRadioSavedState> =
            object : Parcelable.Creator<ExpandableRadioSavedState> {

                override fun createFromParcel(source: Parcel): ExpandableRadioSavedState? {
                    return ExpandableRadioSavedState(source)
                }

                override fun newArray(size: Int): Array<ExpandableRadioSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
