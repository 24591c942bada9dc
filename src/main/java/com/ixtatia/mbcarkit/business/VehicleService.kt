/*
 * Wraps the vehicle back end for one user: each method sends one request with the caller's token,
 * either through CarKitApi directly or, for images, through VehicleImageService, and hands back
 * that request's FutureTask. Only fetchVehicles, updateLicensePlate and fetchVehicleServices also
 * write to CarKitStore, and each does so inside onComplete, so a failed request leaves the stored
 * data unchanged. Every path puts finOrVin in as given, with no encoding.
 */
package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandCapabilities
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.services.VehicleServices
import com.ixtatia.mbcarkit.business.model.vehicle.DamagePicturesMetadata
import com.ixtatia.mbcarkit.business.model.vehicle.DamageReport
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mbcarkit.business.model.vehicle.Vehicles
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageConfig
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageKey
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImageRequest
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbcarkit.persistance.CarKitStore
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * The user's vehicles and what the vehicle back end keeps about each: its data, commands,
 * services, consumption, images, damage pictures and software updates. Fetched vehicles and
 * services are stored, so that MBCarKit can load them without the network.
 */
class VehicleService internal constructor(
    private val api: CarKitApi,
    private val store: CarKitStore,
    private val imageService: VehicleImageService
) {

    /**
     * The whole stored vehicle list is replaced by what the back end returns, once the request
     * succeeds.
     */
    fun fetchVehicles(token: String): FutureTask<Vehicles, ResponseError<out RequestError>> =
        api.get<Vehicles>(token, "vehicles").onComplete { store.saveVehicles(it.vehicles) }

    /**
     * The store gets the new plate only after the PUT succeeds; countryCode goes to the back end
     * but is not stored locally.
     */
    fun updateLicensePlate(token: String, countryCode: String, finOrVin: String, licensePlate: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.put<Unit>(token, "vehicles/$finOrVin/licenseplate", mapOf("countryCode" to countryCode, "licensePlate" to licensePlate))
            .onComplete { store.updateLicensePlate(finOrVin, licensePlate) }

    /**
     * Not stored, so there is nothing to load without the network.
     */
    fun fetchCommandCapabilities(token: String, finOrVin: String): FutureTask<CommandCapabilities, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/capabilities/commands")

    /**
     * The result type is taken from the declared return type.
     */
    fun fetchIndividualConsumption(token: String, finOrVin: String): FutureTask<Consumption, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/consumption")

    /**
     * Services are stored under finOrVin, so a fetch for one vehicle leaves other vehicles' stored
     * services untouched.
     */
    fun fetchVehicleServices(token: String, finOrVin: String): FutureTask<VehicleServices, ResponseError<out RequestError>> =
        api.get<VehicleServices>(token, "vehicles/$finOrVin/services").onComplete { store.saveServices(finOrVin, it.services) }

    /**
     * The store is not touched, so stored services still show the deactivated ones until
     * fetchVehicleServices runs again.
     */
    fun deactivateServices(token: String, finOrVin: String, serviceIds: List<Int>): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/services", mapOf("serviceIds" to serviceIds))

    /**
     * forceUpdate is always true here. The result has one VehicleImage per key of the built
     * request; a key the back end leaves out gets a null image rather than failing the task.
     */
    fun fetchVehicleImages(token: String, finOrVin: String, imageConfig: ImageConfig, imageKeys: List<ImageKey>): FutureTask<List<VehicleImage>, ResponseError<out RequestError>> =
        imageService.fetchVehicleImages(token, VehicleImageRequest.Builder(finOrVin, imageConfig).apply { imageKeys.forEach { addImage(it) } }.build(), true)

    fun fetchDamageReportId(token: String, finOrVin: String): FutureTask<DamageReport, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/damagedetection/report")

    /**
     * damageReportId is inserted into the path unchanged.
     */
    fun fetchDamagePicturesMetadata(token: String, finOrVin: String, damageReportId: String): FutureTask<DamagePicturesMetadata, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/damagedetection/report/$damageReportId/pictures")

    /**
     * Deletes by vehicle only, with no report id in the path.
     */
    fun deleteDamagePictures(token: String, finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/damagedetection/pictures")

    fun fetchSoftwareUpdates(token: String, finOrVin: String): FutureTask<VehicleSoftwareUpdateInformation, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/softwareupdates")
}
