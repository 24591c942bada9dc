/*
 * Describes an account user read from JSON, with ids, email, registration date and the vehicle
 * found under vehicleIdentifier, which may be null. A Kotlin call that omits userStatus gets
 * Unknown.
 */
package com.rallerio.mmcharge.backend.emsp2.model.userInformation

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2UserInformation(
    val emspUserId: String,
    val ciamId: String,
    val userStatus: GenericEnum<EMSP2UserStatus> = GenericEnum.Some(EMSP2UserStatus.Unknown),
    val companyCodeId: String,
    @SerializedName("registrationDate")
    val registrationDateRaw: String,
    val email: String,
    @SerializedName("vehicleIdentifier")
    val vehicle: EMSP2Vehicle?
) {
    /**
     * Parsed anew from registrationDateRaw on every read.
     */
    val registrationDate
        get() = DateFormatterUtil.parseInternetDate(registrationDateRaw)

    /**
     * An empty companion, so extensions can be declared on EMSP2UserInformation.Companion.
     */
    companion object
}
