/*
 * Gives a truncated percentage of first over second, so (1, 3) gives 33.
 */
package com.ixtatia.mycar.shared.extension

internal fun Pair<Number, Number>.asPercent() = ((first.toDouble() / second.toDouble()) * 100).toInt()
