/*
 * Pairs a ciamId with a profile name, the type of the profile argument that connectProfileToUser
 * takes.
 */
package com.ixtatia.ris.enterprise.profilemanagement.model

data class ConnectProfileInformation(val ciamId: String, val profileName: String)
