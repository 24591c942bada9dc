/*
 * Holds a station record read from JSON, where the key "id" fills identifier and "evse" fills
 * evses; the lists default to empty and pluginDependency to NoDependency when the constructor gets
 * no value, while addressGeoLocation and evseCount have no default.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2ReducedStation(
    @SerializedName("id") val identifier: String,
    val localizedNames: List<EMSP2LocalizedText> = emptyList(),
    val localizedDescriptions: List<EMSP2LocalizedText> = emptyList(),
    val addressGeoLocation: EMSP2AddressGeoLocation,
    val emspCapabilities: List<GenericEnum<EMSP2EmspCapability>> = emptyList(),
    val driverGroups: List<EMSP2DriverGroup> = emptyList(),
    val evseCount: EMSP2AvailableCount,
    @SerializedName("evse") val evses: List<EMSP2EVSE> = emptyList(),
    val pluginDependency: GenericEnum<EMSP2PluginDependency> = GenericEnum.Some(EMSP2PluginDependency.NoDependency)
)
