package com.ixtatia.ris.enterprise.shared.extension

import java.text.NumberFormat
import java.util.Locale

fun String.dropDecimal(): String {
    // Truncates toward zero: "-2.7" gives "-2".
    val value = this.toDouble().toInt()
    return value.toString()
}

fun String.localisedDisplayValue(keepDecimalZero:Boolean = false):String {
    return this.toDouble().localisedDisplayValue(keepDecimalZero)
}

fun Double.localisedDisplayValue(keepDecimalZero:Boolean = false): String {
    val nf = NumberFormat.getInstance(Locale.getDefault()).apply {
        // With true, 5.0 shows as "5.0" in an English locale; with false it shows as "5".
        minimumFractionDigits = if(keepDecimalZero) 1 else 0
    }
    return nf.format(this)
}

fun Int.localisedDisplayValue(): String {
    return NumberFormat.getInstance(Locale.getDefault()).format(this)
}
