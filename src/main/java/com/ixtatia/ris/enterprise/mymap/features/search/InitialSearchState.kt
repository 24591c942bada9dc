/*
 * Holds one mutable, process-wide bottom-sheet state for search, starting as collapsed.
 */
package com.ixtatia.ris.enterprise.mymap.features.search

import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState

object InitialSearchState {
    var initialSearchScreenState: BottomSheetState = BottomSheetState.COLLAPSED
}
