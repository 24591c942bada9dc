/*
 * Builds display text that lists payment methods one per paragraph, each starting with a given
 * prefix and a space, with its first letter capitalized.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.text.SpannableString

fun getPaymentMethod(stringFormat: String, parkingMethodTypes: List<ParkingMethodTypes>?): SpannableString {
    val actualPayment = StringBuilder()
    if (parkingMethodTypes != null) {
        for (method in parkingMethodTypes) {
            // Entries with null text are skipped, and a null list gives an empty SpannableString;
            // for example, prefix "•" and text "coins" give "• Coins\n\n".
            if (method.text != null) actualPayment.append(stringFormat + " " + method.text.capitalize() + "\n\n")
        }
    }
    return SpannableString(actualPayment)
}

fun getPaymentMethodText(stringFormat: String, parkingMethodText: List<String>?): SpannableString {
    val actualPayment = StringBuilder()
    if (parkingMethodText != null) {
        for (text in parkingMethodText) {
            // Same layout as getPaymentMethod, but it takes plain strings, so no entry is skipped.
            actualPayment.append(stringFormat + " " + text.capitalize() + "\n\n")
        }
    }
    return SpannableString(actualPayment)
}
