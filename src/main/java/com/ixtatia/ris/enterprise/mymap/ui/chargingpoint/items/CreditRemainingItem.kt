/*
 * Turns a charging station's remaining credit into one display string held in live data for a
 * bound recycler row. update clears the loading flag and then chooses a formatter by the credit
 * unit. Minutes, kWh and days put a unit label after the raw value, and currency goes through
 * PriceUtil. A missing unit, a missing value for a label unit, or a missing currency all show "-".
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.res.Resources
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.CreditInfoUnit
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil

class CreditRemainingItem : MultipleRecyclerItem() {

    /**
     * Shows "-" until update supplies usable credit data.
     */
    val creditRemaining = NonNullableLiveData("-")
    val loading = NonNullableLiveData(false)

    fun update(creditInfo: ChargingStationCreditInfo, resources: Resources) {
        loading.postValue(false)
        // Without a unit the value cannot be labelled, so the placeholder is shown.
        val unit = creditInfo.creditInfoUnit ?: run {
            setNoValue()
            return
        }
        when (unit) {
            CreditInfoUnit.Minute -> buildSymbolString(creditInfo, resources.getString(R.string.format_minute))
            CreditInfoUnit.Kwh -> buildSymbolString(creditInfo, KILO_WATT_HOURS_SYMBOL)
            CreditInfoUnit.Currency -> buildCurrencyString(creditInfo)
            CreditInfoUnit.Days -> buildSymbolString(creditInfo, resources.getString(R.string.format_day))
        }
    }

    private fun setNoValue() {
        creditRemaining.value = "-"
    }

    private fun buildSymbolString(creditInfo: ChargingStationCreditInfo, symbol: String) {
        val value = creditInfo.value ?: run {
            setNoValue()
            return
        }
        // For example, a value of 12 with the kWh label gives "12 kWh".
        creditRemaining.value = "$value $symbol"
    }

    private fun buildCurrencyString(creditInfo: ChargingStationCreditInfo) {
        val currency = creditInfo.currency ?: run {
            setNoValue()
            return
        }
        // When the currency is known but the value is missing, a zero amount is shown instead of
        // "-".
        val value = creditInfo.value ?: 0f
        creditRemaining.value = PriceUtil.buildCurrencyString(value, currency)
    }

    override fun getLayoutRes() = R.layout.item_charging_point_credit

    override fun getModelId() = BR.item

    companion object {
        const val KILO_WATT_HOURS_SYMBOL = "kWh"
    }
}
