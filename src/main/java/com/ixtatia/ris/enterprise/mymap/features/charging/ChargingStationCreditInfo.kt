/*
 * Pairs a value with a currency and a CreditInfoUnit; every field may be null.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.shared.utils.Currency

data class ChargingStationCreditInfo(
    val currency: Currency?,
    val creditInfoUnit: CreditInfoUnit?,
    val value: Float?
)
