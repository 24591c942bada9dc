package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.GenericEnum.Some
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * All data of EMSP2 used to describe a Station on the Map
 *
 * @property identifier  Name: id. Station Identifier. Used as unique identifier in requests.
 * @property twentyFourSeven  Name: twentyFourSeven. 24/7 indicator.
 * @property openState  Name: isOpen. Is currently open or closed
 * @property localizedNames  Name: localizedNames. Names for description texts. If no usable descriptions, then empty array.
 * @property localizedDescriptions  Name: localizedDescriptions. Descriptions localized. If no usable descriptions, then empty array.
 * @property addressGeoLocation  Name: addressGeoLocation. Station Location information.
 * @property contacts  Name: contacts. List of Contacts ways can be empty.
 * @property regularOpeningTimes  Name: regularOpeningTimes. Does the operation need to know if in case there is opening time details.
 * @property availabilityStatistics  Name: availabilityStatistics. Availability statistics list. Only one object per timespan type.
 * @property surroundings  Name: surroundings. Publicly available other services may be empty.
 * @property openingTimeExceptions  Name: openingTimeExceptions. List of exceptional opening times. May be empty.
 * @property paymentMethods  Name: paymentMethods. List of payment methods needed. May be empty.
 * @property authenticationMethods  Name: authenticationMethods. List of authentication methods to access this station. May be empty.
 * @property otherCapabilities  Name: otherCapabilities. If a facility reverse to vehicle charging is possible. May be empty.
 * @property emspCapabilities  Name: emspCapabilities. List of eMSP active capabilities. May be empty.
 * @property availability  Name: availability. Are the eMSP services available. Station might be available, but eMSP might be not available.
 * @property accessType  Name: access. Refers to the access type when there is a digital support.
 * @property evseCount  Name: evseCount. Evse Count (available, charging, blocked).
 * @property evses  Name: evse. Station EVSE Information. May be empty.
 * @property driverGroups  Name: driverGroups. Existing driver groups. May be empty.
 * @property images  Name: images. Images. May be empty.
 * @property pluginDependency  Name: pluginDependency. Does the eMSP2 impact the infrastructure information.
 */
@JsonObject
data class EMSP2Station(
    @SerializedName("id")
    val identifier: String,

    val twentyFourSeven: Boolean? = null,

    @SerializedName("isOpen")
    val openState: GenericEnum<EMSP2OpenState> = Some(EMSP2OpenState.Unknown),

    val localizedNames: List<EMSP2LocalizedText> = emptyList(),

    val localizedDescriptions: List<EMSP2LocalizedText> = emptyList(),

    val addressGeoLocation: EMSP2AddressGeoLocation,

    val contacts: List<EMSP2Contact> = emptyList(),

    val regularOpeningTimes: List<EMSP2RegularOpeningTime> = emptyList(),

    val availabilityStatistics: List<EMSP2AvailabilityStatistics> = emptyList(),

    val surroundings: List<GenericEnum<EMSPSurrounding>> = emptyList(),

    val openingTimeExceptions: List<EMSP2OpeningTimeException> = emptyList(),

    val paymentMethods: List<GenericEnum<EMSP2PaymentMethod>> = emptyList(),

    val authenticationMethods: List<GenericEnum<EMSP2AuthenticationMethod>> = emptyList(),

    val otherCapabilities: List<GenericEnum<EMSP2OtherCapability>> = emptyList(),

    val emspCapabilities: List<GenericEnum<EMSP2EmspCapability>> = emptyList(),

    val availability: GenericEnum<EMSP2Availability> = Some(EMSP2Availability.Unknown),

    @SerializedName("access")
    val accessType: GenericEnum<EMSP2AccessType> = Some(EMSP2AccessType.Unknown),

    val evseCount: EMSP2AvailableCount,

    @SerializedName("evse")
    val evses: List<EMSP2EVSE> = emptyList(),

    val driverGroups: List<EMSP2DriverGroup> = emptyList(),

    val images: List<EMSP2Image> = emptyList(),

    val pluginDependency: GenericEnum<EMSP2PluginDependency> = Some(EMSP2PluginDependency.NoDependency)
) {
    // The empty companion object is a target for extension functions declared on
    // EMSP2Station.Companion, which can then be called on the class name, like static members.
    // Removing it stops any such extensions from compiling, even though the class body itself
    // never uses it.
    companion object
}
