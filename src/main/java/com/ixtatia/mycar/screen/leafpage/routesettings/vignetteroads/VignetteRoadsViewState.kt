/*
 * Holds the vignette-roads screen state: one tri-state selection value paired with the list of
 * adapter items.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads

import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox.MBCheckboxState

data class VignetteRoadsViewState(val selectedStatus:MBCheckboxState,
                                  val adapterList:List<VignetteRoadsAdapterItem>)
