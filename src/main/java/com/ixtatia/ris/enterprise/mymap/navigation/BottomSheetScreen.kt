/*
 * Open subtype of MapScreen for bottom-sheet screens; it adds no state.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

open class BottomSheetScreen(tag: String) : MapScreen(tag)
