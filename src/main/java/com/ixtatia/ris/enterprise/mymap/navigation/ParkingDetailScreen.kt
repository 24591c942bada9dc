/*
 * Bottom-sheet screen state tracking a parking spot id and started/stopped flags.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

class ParkingDetailScreen(tag: String) : BottomSheetScreen(tag) {
    var spotId: String? = null
    var isParkingStopped: Boolean = false
    var isParkingStarted: Boolean = false
}
