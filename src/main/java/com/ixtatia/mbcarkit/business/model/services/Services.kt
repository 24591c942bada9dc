package com.ixtatia.mbcarkit.business.model.services

/** A service (remote function) of a vehicle and its activation. */
data class Service(
    val id: Int,
    val name: String,
    val shortName: String?,
    val description: String?,
    val categoryName: String?,
    val activationStatus: ServiceActivationStatus,
    val desiredActivationStatus: ServiceActivationStatus?,
    val rights: List<ServiceRight>,
    val missingData: MissingServiceData?
) {
    val isActiveOrActivating: Boolean
        get() = activationStatus == ServiceActivationStatus.ACTIVE || activationStatus == ServiceActivationStatus.ACTIVATION_PENDING
}

/** What the user must still provide before a service can be activated. */
data class MissingServiceData(val missingAccountLinkage: MissingAccountLinkage?)

data class MissingAccountLinkage(
    val mandatory: Boolean,
    val type: com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType?
)

/** The services of a vehicle, fetched by the vehicle service. */
data class VehicleServices(val finOrVin: String, val services: List<Service>)

/** Services of one category. */
data class ServiceGroup(val group: String, val services: List<Service>)

enum class ServiceGroupOption { NONE, CATEGORY }

/** Which services to fetch. */
sealed class ServiceFilter(val value: String) {
    object All : ServiceFilter("ALL")
    object ReadOnly : ServiceFilter("READONLY")
}

enum class ServiceActivationStatus {
    UNKNOWN, INACTIVE, ACTIVATION_PENDING, ACTIVE, DEACTIVATION_PENDING, DEACTIVATED
}

/** The activation status of a service, as some callers name it. */
typealias ServiceStatus = ServiceActivationStatus

enum class ServiceRight { READ, WRITE, EXECUTE, MANAGE }

/** A service whose activation status changed. */
data class ServiceUpdate(val id: Int, val activationStatus: ServiceActivationStatus)

/** The services of the vehicle [finOrVin] whose activation changed. */
data class ServiceActivationStatusUpdate(val finOrVin: String, val updates: List<ServiceUpdate>)

/** A message of the vehicle socket: service activation changes of one or more vehicles. */
data class ServiceActivationStatusUpdateWrapper(val updates: List<ServiceActivationStatusUpdate>)

/** Whether the user wants the service [serviceId] active. */
data class ServiceStatusDesire(val serviceId: Int, val desiredActivation: Boolean)
