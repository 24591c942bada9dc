/*
 * Builds the common UserInformation from an EMSP2 user record, converting its status with
 * asUserStatus and its optional vehicle with asVehicle, which also takes the basic vehicle
 * information passed in here.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.userInformation

import com.rallerio.mmcharge.backend.emsp2.model.userInformation.EMSP2UserInformation
import com.rallerio.mmcharge.backend.emsp2.model.vehicle.EMSP2BasicVehicleInformation
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.userInformation.CompanyCodeId
import com.rallerio.mmcharge.common.userInformation.UserInformation

/**
 * A company code that is blank after trimming, such as "  ", becomes null rather than an empty
 * CompanyCodeId; with no vehicle, basicVehicleInformation goes unused.
 */
fun EMSP2UserInformation.asUserInformation(basicVehicleInformation: EMSP2BasicVehicleInformation?) =
    UserInformation(
        ciamId = CiamId(this.ciamId),
        userStatus = userStatus.asUserStatus(),
        companyCodeId = this.companyCodeId.trim().ifEmpty { null }?.let { CompanyCodeId(it) },
        registrationDate = this.registrationDate,
        email = this.email,
        vehicle = this.vehicle?.asVehicle(basicVehicleInformation)
    )
