/*
 * Loads the user's vehicles together with their send-to-car capabilities, turns a shared Intent
 * into a waypoint, and picks a default vehicle from a loaded list. Vehicle loading chains a token
 * refresh, a vehicle fetch and then one capability request per vehicle, merging those results into
 * a single task. Each public method creates a TaskObject, completes or fails it from callbacks and
 * returns its FutureTask at once. Failures from the lower layers are mapped to SendToCarError
 * values such as SESSION, NETWORK, VEHICLES_CAPABILITIES and LOCATION.
 */
package com.ixtatia.mbrs.sendtocar

import android.content.Intent
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.SendToCarService
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarCapability
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbrs.sendtocar.location.IntentLocationParser
import com.ixtatia.mbrs.sendtocar.location.parsers.LocationParser
import com.ixtatia.mbrs.sendtocar.model.SendToCarError
import com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities

internal class SendToCarShareInteractorImpl(
        private val ingressKit: MBIngressKit,
        private val carKit: MBCarKit,
        private val sendToCarService: SendToCarService,
        private val locationParser: IntentLocationParser
) : SendToCarShareInteractor {

    override fun loadVehiclesWithCapabilities(): FutureTask<List<VehicleWithCapabilities>, SendToCarError> {
        val task: TaskObject<List<VehicleWithCapabilities>, SendToCarError> = TaskObject()
        // A failed token refresh always maps to SESSION, while a failed vehicle fetch goes through
        // mapTokenResponseError and may become NETWORK.
        ingressKit.refreshTokenIfRequired().onComplete { token: Token ->
            carKit.vehicleService().fetchVehicles(token.accessToken).onComplete { vehiclesResponse ->
                if (vehiclesResponse.vehicles.isEmpty()) {
                    MBLoggerKit.d("Empty list of cars received")
                    // An empty vehicle list is reported as a failure, so a caller is never
                    // completed with an empty list.
                    task.fail(SendToCarError.VEHICLES_CAPABILITIES)
                } else {
                    fetchVehicleCapabilities(vehiclesResponse.vehicles, token, task)
                }
            }.onFailure { error ->
                task.fail(mapTokenResponseError(error))
            }
        }.onFailure { task.fail(SendToCarError.SESSION) }

        return task.futureTask()
    }

    internal fun fetchVehicleCapabilities(
            vehicles: List<VehicleInfo>,
            token: Token,
            task: TaskObject<List<VehicleWithCapabilities>, SendToCarError>
    ) {
        val capabilityFutureList: MutableList<FutureTask<VehicleWithCapabilities, ResponseError<out RequestError>>> =
                mutableListOf()
        val vehicleList: MutableList<VehicleWithCapabilities> = mutableListOf()

        // Every capability request is started here, before any listener is attached in the loop
        // below.
        vehicles.forEach { vehicle: VehicleInfo -> capabilityFutureList.add(fetchVehicleCapabilities(token.accessToken, vehicle)) }

        // Counts successful responses only; if any vehicle fails, the count never reaches the list
        // size and the task ends failed. Example: with 3 vehicles and one failure, the count stops
        // at 2 and the caller gets VEHICLES_CAPABILITIES.
        var completedCount = 0
        capabilityFutureList.forEach { future ->
            future.onComplete { vehicle: VehicleWithCapabilities ->
                vehicleList.add(vehicle)
                completedCount++
                if (completedCount == capabilityFutureList.size && allDone(capabilityFutureList) && task.isPending()) {
                    task.complete(vehicleList)
                }
            }.onFailure {
                task.fail(SendToCarError.VEHICLES_CAPABILITIES)
            }
        }
    }

    override fun resolveLocation(intent: Intent): FutureTask<ShareableSendToCarWaypoint, SendToCarError> {
        val task: TaskObject<ShareableSendToCarWaypoint, SendToCarError> = TaskObject()

        locationParser.getFromIntent(intent).onComplete {
            task.complete(ShareableSendToCarWaypoint.fillBySharedLocation(it))
        }.onFailure {
            MBLoggerKit.e("Location extraction failed with $it")
            task.fail(
                    if (it is LocationParser.LocationExtractorError.NetworkError) {
                        SendToCarError.NETWORK
                    } else {
                        SendToCarError.LOCATION
                    })
        }

        return task.futureTask()
    }

    override fun getInitialSelectedVehicleFromAvailable(vehicles: List<VehicleWithCapabilities>): String? {
        // Prefers the vehicle selected in carKit if it supports SINGLE_POI_BACKEND, otherwise the
        // first capable vehicle in list order, and returns null if none is capable. Example: the
        // selection is B, which lacks the capability, and the list is [A capable, B], so A's
        // finOrVin is returned.
        return (initialVehicleByVinAndCapability(vehicles, carKit.selectedFinOrVin())
                ?: initialVehicleByCapability(vehicles))?.finOrVin
    }

    private fun initialVehicleByVinAndCapability(vehicles: List<VehicleWithCapabilities>,
                                                 vin: String?
    ): VehicleWithCapabilities? {
        return vehicles.firstOrNull { it.finOrVin == vin && it.capabilities.contains(SendToCarCapability.SINGLE_POI_BACKEND) }
    }

    private fun initialVehicleByCapability(vehicles: List<VehicleWithCapabilities>): VehicleWithCapabilities? {
        return vehicles.firstOrNull { it.capabilities.contains(SendToCarCapability.SINGLE_POI_BACKEND) }
    }

    private fun fetchVehicleCapabilities(
            token: String,
            vehicleInfo: VehicleInfo
    ): FutureTask<VehicleWithCapabilities, ResponseError<out RequestError>> {
        val task: TaskObject<VehicleWithCapabilities, ResponseError<out RequestError>> = TaskObject()
        // Identity fields come from VehicleInfo and capabilities and preconditions from the
        // response; a failure is passed on unchanged for the caller to map.
        sendToCarService.fetchCapabilities(token, vehicleInfo.finOrVin).onComplete {
            task.complete(VehicleWithCapabilities(vehicleInfo.finOrVin, vehicleInfo.model,
                    vehicleInfo.licensePlate, it.capabilities, it.preconditions))
        }.onFailure {
            task.fail(it)
        }
        return task.futureTask()
    }

    /**
     * Returns true for an empty list.
     */
    private fun allDone(futures: List<FutureTask<VehicleWithCapabilities, ResponseError<out RequestError>>>): Boolean =
            futures.all { task -> !task.isPending() }

    /**
     * A null error also yields SESSION, because the safe call makes the networkError check false.
     */
    internal fun mapTokenResponseError(error: ResponseError<out RequestError>?): SendToCarError {
        // without a network error the failure is treated as an expired session
        return if (error?.networkError != null) SendToCarError.NETWORK else SendToCarError.SESSION
    }
}
