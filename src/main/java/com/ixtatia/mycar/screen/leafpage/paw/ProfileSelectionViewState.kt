/*
 * Profile assignment view state carrying the fetch outcome, a nullable list of fetched profiles
 * and an NTG55 flag.
 */
package com.ixtatia.mycar.screen.leafpage.paw

import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation

data class ProfileSelectionViewState(
    val profileFetchSuccess: Boolean,
    val profileFetchTriggerAvailable: Boolean,
    val profiles: List<VehicleProfileInformation>?,
    val isNTG55: Boolean
) : ProfileAssignmentViewState()
