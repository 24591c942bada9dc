/*
 * API form of a connect-profile request: ciamId plus profile name.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

data class ApiConnectProfileInformation(
    val ciamId: String,
    val profileName: String
)
