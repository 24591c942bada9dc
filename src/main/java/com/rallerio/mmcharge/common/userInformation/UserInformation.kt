/*
 * Gathers a user's identity, status, email and vehicle data, where only ciamId, userStatus and
 * email are required and the company code, registration date and vehicle may be null.
 */
package com.rallerio.mmcharge.common.userInformation

import com.rallerio.mmcharge.common.chargingStation.CiamId
import java.util.Date

data class UserInformation(
    val ciamId: CiamId,
    val userStatus: UserStatus,
    val companyCodeId: CompanyCodeId?,
    val registrationDate: Date?,
    val email: String,
    val vehicle: Vehicle?,
)
