package com.ixtatia.mbcarkit.business.model.sendtocar

/** A destination to send to a vehicle. */
data class SendToCarWaypoint(
    val latitude: Double,
    val longitude: Double,
    val title: String? = null,
    val address: String? = null,
    val country: String? = null,
    val state: String? = null,
    val city: String? = null,
    val district: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val phoneNumber: String? = null
)

/** A point of interest sent to the vehicle: the waypoint and a text to show with it. */
data class SendToCarPoi(val waypoint: SendToCarWaypoint, val text: String?)

/** What a vehicle can receive, and what must be done before it can. */
data class SendToCarCapabilities(
    val capabilities: List<SendToCarCapability>,
    val preconditions: List<SendToCarPrecondition>
)

enum class SendToCarCapability { SINGLE_POI_BACKEND, SINGLE_POI_BLUETOOTH, ROUTE_BACKEND, UNKNOWN }

enum class SendToCarPrecondition { MBAPPS_REGISTER_USER, MBAPPS_ENABLE_MBAPPS, UNKNOWN }
