/*
 * Lists large, medium and small parking slot sizes, each tied to a string resource;
 * getLocalizedName resolves that resource through the given context, so the text follows the
 * current locale.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.content.Context

import androidx.annotation.StringRes

import com.ixtatia.ris.enterprise.mymap.shared.R

enum class ParkingSlotSize(@StringRes val size: Int) {
    L(R.string.mystar_parking_realtime_parking_slot_large_size),
    M(R.string.mystar_parking_realtime_parking_slot_medium_size),
    S(R.string.mystar_parking_realtime_parking_slot_small_size);

    fun getLocalizedName(context: Context): String = context.getString(size)
}
