/*
 * The sync step's wizard state, which carries only the NTG55 flag.
 */
package com.ixtatia.mycar.screen.leafpage.paw

data class AutoSyncViewState(val isNtg55: Boolean) : ProfileAssignmentViewState()
