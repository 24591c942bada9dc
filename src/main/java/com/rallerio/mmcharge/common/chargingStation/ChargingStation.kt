package com.rallerio.mmcharge.common.chargingStation

import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.Image
import com.rallerio.mmcharge.common.Location

/// Represents a Charging Station.
data class ChargingStation(
    // A unique identifier for the Charging Station.
    val identifier: StationId,

    // Stations may have a name to be displayed. Different languages are possible.
    val name: Map<String, String> = emptyMap(),

    // Description of the charging station.
    // This can also be used for e.g. signage at the station if the name is not unique enough.
    // Multiple languages supported.
    val description: Map<String, String> = emptyMap(),

    // The geographical location of the Charging Station that ought to be displayed.
    val location: Location? = null,

    // The address of the charging station.
    val address: Address? = null,

    // The opening times of the station.
    val openingTimes: ChargingStationOpeningTime? = null,

    // A list containing company-specific contacts for this charging station.
    // These can contain differing opening times.
    val contacts: List<ChargingStationContact> = emptyList(),

    // A list of EVSEs that are part of this station.
    // Should be left empty if the charging station is only a blueprint e.g. for suggestions
    // to be filtered on.
    val evses: List<ChargingStationEvse> = emptyList(),

    // The payment methods that work with the station.
    val paymentMethods: List<PaymentMethod> = emptyList(),

    // The authentication methods that work with the station.
    val authenticationMethods: List<AuthenticationMethod> = emptyList(),

    // Capabilities of the Charging Station.
    val capabilities: List<ChargingStationCapability> = emptyList(),

    // Capabilities relevant to the EMSP that is not the operator of this station.
    val emspCapabilities: List<ChargingStationEmspCapability> = emptyList(),

    // The access type of the charging station.
    val accessType: ChargingStationAccessType = ChargingStationAccessType.Unknown,

    // Driver groups specific for this charging station.
    // These are more specific than ChargingStationAccessType.
    val driverGroups: List<ChargingStationDriverGroup> = emptyList(),

    // Images related to the station.
    val images: List<Image> = emptyList(),

    // A list of statistics about the availability of EVSEs at stations.
    val availabilityStatistics: List<AvailabilityStatistics> = emptyList(),

    // A list of interesting things in the vicinity.
    val surroundings: List<ChargingStationSurrounding> = emptyList(),

    // Information about additional hardware required for connection/authentication or payment.
    val pluginDependency: PluginDependency? = null,
)
