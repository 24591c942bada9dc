/*
 * Thresholds and sentinel values for range and level checks, kept separately for kilometres, miles
 * and electric range; -1 marks an invalid threshold or a missing total range.
 */
package com.ixtatia.ris.enterprise.shared.constant

object RangeConstants {
    const val RANGE_THRESHOLD_KILOMETERS = 50
    const val RANGE_THRESHOLD_MILES = 30
    const val RANGE_THRESHOLD_KILOMETERS_ELECTRIC = 2
    const val RANGE_THRESHOLD_MILES_ELECTRIC = 1
    const val LIQUID_LEVEL_THRESHOLD_REMOTE_ENGINE_START = 20
    const val LEVEL_THRESHOLD = 10
    const val LEVEL_THRESHOLD_LOW = 2
    const val THRESHOLD_INVALID = -1
    const val TOTAL_RANGE_NO_VALUE = -1
    const val LEVEL_ZERO = 0
}
