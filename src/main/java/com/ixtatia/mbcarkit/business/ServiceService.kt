/*
 * Fetches a vehicle's services, grouped as asked. When the fetch completes, the groups are
 * flattened into one list and written to CarKitStore: a full fetch replaces the stored list, and a
 * fetch limited to serviceIds merges into it. Activation requests go straight to the back end and
 * leave the store untouched.
 */
package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.services.ServiceFilter
import com.ixtatia.mbcarkit.business.model.services.ServiceGroup
import com.ixtatia.mbcarkit.business.model.services.ServiceGroupOption
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbcarkit.persistance.CarKitStore
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * The services of a vehicle and their activation. Fetched services are stored for MBCarKit's
 * loadServicesForVin.
 */
class ServiceService internal constructor(private val api: CarKitApi, private val store: CarKitStore) {

    /**
     * Passes null serviceIds, so its result always replaces the stored services of the vehicle.
     */
    fun fetchServices(
        token: String,
        finOrVin: String,
        groupOption: ServiceGroupOption,
        locale: String? = null,
        includeMissingData: Boolean = false,
        filter: ServiceFilter? = null,
        redirectUri: String? = null
    ): FutureTask<List<ServiceGroup>, ResponseError<out RequestError>> =
        fetchServices(token, finOrVin, null, groupOption, locale, includeMissingData, filter, redirectUri)

    fun fetchServices(
        token: String,
        finOrVin: String,
        serviceIds: List<Int>?,
        groupOption: ServiceGroupOption,
        locale: String?,
        includeMissingData: Boolean,
        filter: ServiceFilter?,
        redirectUri: String? = null
    ): FutureTask<List<ServiceGroup>, ResponseError<out RequestError>> {
        // groupOption travels by enum name and filter by its value. includeMissingData is sent as
        // missingData even when it is false.
        val query = mapOf(
            "serviceIds" to serviceIds, "groupBy" to groupOption.name, "locale" to locale,
            "missingData" to includeMissingData, "filter" to filter?.value, "redirectUri" to redirectUri
        )
        // The grouping is lost in the store: groups holding services a and b, then c, are saved as
        // [a, b, c].
        return api.get<List<ServiceGroup>>(token, "vehicles/$finOrVin/services", query).onComplete { groups ->
            val services = groups.flatMap { it.services }
            if (serviceIds == null) store.saveServices(finOrVin, services) else store.mergeServices(finOrVin, services)
        }
    }

    /**
     * Only posts the desires. Stored service statuses change through MBCarKit.updateServiceStatus
     * or a later fetch, not here.
     */
    fun requestServiceUpdate(token: String, finOrVin: String, desires: List<ServiceStatusDesire>): FutureTask<Unit, ResponseError<out RequestError>> =
        api.post(token, "vehicles/$finOrVin/services/desires", desires)

    fun activateAllServices(token: String, finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.post(token, "vehicles/$finOrVin/services/activateall", null)
}
