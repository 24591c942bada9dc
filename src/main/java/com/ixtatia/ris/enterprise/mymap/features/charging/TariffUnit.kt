/*
 * Tariff price units, each turning a price string into a localized label.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import android.content.res.Resources

import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Sealed with one object per unit, so a when over TariffUnit covers every case without an else
 * branch.
 */
sealed class TariffUnit {
    /**
     * Places the given price string into the unit's string resource as its format argument.
     */
    abstract fun getUnitString(price: String, resources: Resources): String

    object KWH : TariffUnit() {
        override fun getUnitString(price: String, resources: Resources): String =
            resources.getString(R.string.mystar_charging_evse_price_per_kwh, price)
    }

    object HOUR : TariffUnit() {
        override fun getUnitString(price: String, resources: Resources): String =
            resources.getString(R.string.mystar_charging_evse_price_per_hour, price)
    }

    object SESSION : TariffUnit() {
        override fun getUnitString(price: String, resources: Resources): String =
            resources.getString(R.string.mystar_charging_evse_price_per_session, price)
    }
}
