/*
 * Describes one vehicle profile by guid, name and user role, as listed by getProfileInformation.
 */
package com.ixtatia.ris.enterprise.profilemanagement.model

data class VehicleProfileInformation(val guid: String, val profileName: String, val userType: VehicleProfileUserType)
