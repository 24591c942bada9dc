/*
 * Line states; the dialog skips INVALID lines and renders all others.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

enum class JourneyViewValState {
    NORMAL, WARNING, UNKNOWN, INVALID
}
