/*
 * Holds one journeys line: test id pair, optional label and value, mutable state and icon.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

data class JourneyViewVal(
        val idsForTesting: Pair<Int, Int>,
        val label: String?,
        val displayValue: String?,
        var state: JourneyViewValState = JourneyViewValState.NORMAL,
        var icon: Int?
)
