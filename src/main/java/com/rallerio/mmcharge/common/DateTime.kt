/*
 * Reads hour, minute and seconds from a colon-separated string, splitting it again on every
 * access.
 */
package com.rallerio.mmcharge.common

import kotlin.math.roundToInt

data class DateTime(val timeString: String) {
	/**
	 * "7:30" gives hour 7, minute 30 and seconds 0 from the missing part; "7.6" rounds to hour 8;
	 * a non-numeric part throws NumberFormatException.
	 */
	val hour: Int get() = timeStringParts.getOrElse(0) { "0" }.toFloat().roundToInt()

	val minute: Int get() = timeStringParts.getOrElse(1) { "0" }.toFloat().roundToInt()

	val seconds: Int get() = timeStringParts.getOrElse(2) { "0" }.toFloat().roundToInt()

	private val timeStringParts get() = timeString.split(":")
}
