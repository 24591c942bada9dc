/*
 * Maps each parking spot kind to its camel-case string key and the drawable icon shown for it.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import androidx.annotation.DrawableRes

import com.ixtatia.ris.enterprise.mymap.shared.R

enum class ParkingSpotsType(val type: String, @DrawableRes val icon: Int) {
    OFFSTREET("offStreet", R.drawable.ic_parking_spot_no_roof),
    ONSTREET("onStreet", R.drawable.ic_parking_onstreet_spot),
    REALTIME("realTime", R.drawable.ic_realtime_parking_full_time_elapsed)
}
