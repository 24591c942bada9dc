/*
 * Builds localized display strings for one flat tariff price of a station. Both public methods go
 * through letPriceIfValid, which formats the price only when it is positive and otherwise returns
 * null, so each caller falls back to the "free" string. getPricePerUnitAndTime adds the
 * restriction's start and end times to the price, while getPricePerUnit adds minimum or maximum
 * duration text. The optional maxDurationDiff argument shortens the maximum duration and switches
 * the wording. All fields are read-only, so the order of calls does not matter.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import android.content.Context
import android.content.res.Resources
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

data class FlatPricingData(val stationId: String,
                           val chargingMode: ChargingMode?,
                           val currency: Currency,
                           val restriction: TariffRestriction?,
                           val pricingUnit: PricingUnit) {

    /**
     * The ifNotNull branch for start and end time is tried first. If it yields null, the elvis
     * chain falls back to start time only, then end time only, and finally the bare price when
     * there is no restriction or neither time is set.
     */
    fun getPricePerUnitAndTime(context: Context): String {
        return letPriceIfValid(context.resources) { price ->
            restriction?.startTime.ifNotNull(restriction?.endTime) { startTimeSec, endTimeSec ->
                context.getString(R.string.mystar_charging_evse_tariff_price_time_from_to,
                        TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), startTimeSec),
                        TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), endTimeSec),
                        price)
            } ?: restriction?.startTime?.let { startTimeSec ->
                context.getString(R.string.mystar_charging_evse_tariff_price_time_from,
                        TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), startTimeSec),
                        price)
            } ?: restriction?.endTime?.let { endTimeSec ->
                context.getString(R.string.mystar_charging_evse_tariff_price_time_to,
                        TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), endTimeSec),
                        price)
            } ?: price
        } ?: context.getString(R.string.mystar_charging_evse_tariff_info_free)
    }

    /**
     * Durations are in seconds and the first non-null one wins. A set minDuration returns before
     * maxDuration is read. Any duration of 60 or less gives the bare price.
     */
    fun getPricePerUnit(resources: Resources, maxDurationDiff: Int? = null): String {
        return letPriceIfValid(resources) { price ->
            restriction?.minDuration
                ?.let { minDuration ->
                    return@letPriceIfValid if (minDuration > SECONDS_PER_MIN) {
                        getMinDurationString(resources, minDuration, price)
                    } else price
                }

            restriction?.maxDuration
                ?.let { maxDuration ->
                    return@letPriceIfValid if (maxDuration > SECONDS_PER_MIN) {
                        // The diff is subtracted before formatting. For example, maxDuration 3600
                        // with a diff of 1800 leaves 1800 s, which is 30 minutes, shown with the
                        // "first" wording.
                        getMaxDurationString(resources, maxDuration - (maxDurationDiff ?: 0), price, maxDurationDiff != null)
                    } else price
                }
            // This is reached only when there is no restriction or both durations are null.
            getLastMaxDurationString(maxDurationDiff, price, resources)
        } ?: resources.getString(R.string.mystar_charging_evse_tariff_info_free)
    }

    private fun getLastMaxDurationString(maxDurationDiff: Int?, price: String, resources: Resources): String {
        return maxDurationDiff?.let { resources.getString(R.string.mystar_charging_evse_tariff_price_duration_afterwards, price) } ?: price
    }

    /**
     * Integer division drops leftover seconds, so 5430 s becomes 90 minutes.
     */
    private fun getMaxDurationString(resources: Resources, maxDuration: Int, price: String, isDiff: Boolean): String {
        return resources.getString(
            if (isDiff) R.string.mystar_charging_evse_tariff_price_duration_first
            else R.string.mystar_charging_evse_tariff_price_duration_next,
            TimeUtils.Format.narrowedTimeString(resources, maxDuration / SECONDS_PER_MIN, true),
            price
        )
    }


    /**
     * One minute is added before dividing, so both 1800 s and 1830 s show as 31 minutes.
     */
    private fun getMinDurationString(resources: Resources, minDuration: Int, price: String): String {
        return resources.getString(R.string.mystar_charging_evse_tariff_price_duration_after_time,
                TimeUtils.Format.narrowedTimeString(resources, (minDuration + SECONDS_PER_MIN) / SECONDS_PER_MIN, true, false, false, true),
                price)
    }

    /**
     * A price of zero or below gives null, which callers turn into the "free" text.
     */
    private fun letPriceIfValid(resources: Resources, toPrice: (String) -> String): String? {
        return if (pricingUnit.price > 0) {
            toPrice(pricingUnit.getPricePerUnit(currency, resources))
        } else {
            null
        }
    }

    companion object {
        /**
         * Converts seconds to minutes and also serves as the lower bound a duration must exceed.
         */
        private const val SECONDS_PER_MIN = 60
    }

}
