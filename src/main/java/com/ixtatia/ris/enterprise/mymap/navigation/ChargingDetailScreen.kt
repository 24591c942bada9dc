/*
 * Bottom-sheet screen state with only the inherited tag and shown flag.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

class ChargingDetailScreen(tag: String) : BottomSheetScreen(tag)
