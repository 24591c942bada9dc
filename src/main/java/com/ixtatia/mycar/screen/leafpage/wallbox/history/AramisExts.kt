/*
 * Number-formatting and string-resource helpers for the charging history views.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import android.widget.TextView
import java.text.DecimalFormat

/**
 * 一些辅助扩展方法
 */

fun Float.keep(digits: Int = 2): String = toDouble().keep(digits)

/**
 * The pattern gets a fixed number of decimals, e.g. 3.14159 with digits 2 uses "#0.00" and gives
 * "3.14".
 */
fun Double.keep(digits: Int = 2): String = "#0.${"0".repeat(digits)}".let { pattern ->
    DecimalFormat(pattern).format(this)
}

/**
 * Empty args use plain getString; otherwise the args fill the resource's placeholders.
 */
fun TextView.setResText(res: Int, vararg formatArgs: Any) {
    text = formatArgs.takeIf { it.isEmpty() }?.let { context.getString(res) }
        ?: context.getString(res, *formatArgs)
}
