/*
 * Lists the positions the bottom sheet panel can take.
 */
package com.ixtatia.ris.enterprise.mymap.ui

enum class BottomSheetState {
    COLLAPSED, EXPANDED, HALF_EXPANDED, INITIAL, HIDDEN
}
