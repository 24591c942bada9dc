/*
 * Formats a pricing unit's price as display text in a given currency.
 */
@file:JvmName("PricingUnitKt")

package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import android.content.res.Resources
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil

/**
 * For a positive price, the currency string is passed to the unit to build its text, and a null
 * unit gives the bare currency string. A zero, negative or NaN price fails the check and shows the
 * free label.
 */
fun PricingUnit.getPricePerUnit(currency: Currency, resources: Resources): String =
    if (price > 0f) this.unit?.getUnitString(
        PriceUtil.buildCurrencyString(price, currency),
        resources
    ) ?: PriceUtil.buildCurrencyString(price, currency)
    else resources.getString(R.string.mystar_charging_evse_tariff_info_free)
