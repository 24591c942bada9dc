/*
 * Links each uppercase payment type code to its drawable icon id; in every entry the type string
 * is the same as the constant's name.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.shared.R

enum class ParkingMethodTypesIcon(val type: String, val icon: Int) {
    COINS("COINS", R.drawable.ic_parking_payment_coin),
    NOTES("NOTES", R.drawable.ic_parking_payment_notes),
    CHECK("CHECK", R.drawable.ic_parking_payment_check),
    CARDS("CARDS", R.drawable.ic_parking_payment_cards),
    MOBILE("MOBILE", R.drawable.ic_parking_payment_mobile),
    EFTPOS("EFTPOS",R.drawable.ic_parking_payment_eftpos)

}
