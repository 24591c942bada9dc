/*
 * Holds three lists of journey entries, for overview, from start and from reset, which callers
 * fill and read directly.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

class JourneysViewState {
    val overviewEntries: MutableList<JourneyViewVal> = ArrayList<JourneyViewVal>()
    val fromStartEntries: MutableList<JourneyViewVal> = ArrayList<JourneyViewVal>()
    val fromResetEntries: MutableList<JourneyViewVal> = ArrayList<JourneyViewVal>()
}
