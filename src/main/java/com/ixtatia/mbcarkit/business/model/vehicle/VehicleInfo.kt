package com.ixtatia.mbcarkit.business.model.vehicle

import android.os.Parcelable
import com.ixtatia.mbcarkit.business.model.merchants.Merchant
import kotlinx.parcelize.Parcelize

/**
 * A vehicle assigned to the user, as the vehicle back end describes it.
 */
@Parcelize
data class VehicleInfo(
    val finOrVin: String,
    val fin: String?,
    val vin: String?,
    val baumuster: String?,
    val model: String?,
    val licensePlate: String?,
    val fuelType: FuelType?,
    val vehicleConnectivity: VehicleConnectivity?,
    val tirePressureMonitoringState: TirePressureMonitoringState?,
    val roofType: RoofType?,
    val handDrive: HandDrive?,
    val trustLevel: Int,
    val vehicleSegment: VehicleSegment?,
    val isOwner: Boolean?,
    val normalizedProfileControlSupport: NormalizedProfileControlSupport?,
    val paint: VehicleAmenity?,
    val dealers: List<VehicleDealer>
) : Parcelable

/** The vehicles of the user. */
data class Vehicles(val vehicles: List<VehicleInfo>)

/** A dealer of a vehicle, in the role it has for it. */
@Parcelize
data class VehicleDealer(
    val dealerId: String,
    val role: DealerRole,
    val updatedAt: Long?,
    val merchant: Merchant?
) : Parcelable

enum class DealerRole { SALES, SERVICE, UNKNOWN }

enum class FuelType { COMBUSTION, ELECTRIC, FUEL_CELL_PLUGIN, GAS, HYBRID, PLUGIN }

/** The line a vehicle belongs to, which the app's look follows. */
enum class VehicleSegment { DEFAULT, AMG, EQ, MAYBACH, SCLASS }

enum class HandDrive { LEFT, RIGHT, UNKNOWN }

enum class RoofType { NO_SUNROOF, SMALL_SUNROOF, PANORAMA_SUNROOF, CONVERTIBLE, UNKNOWN }

/** How the vehicle is connected to the vehicle back end. */
enum class VehicleConnectivity { NONE, LEGACY, BUILTIN, ADAPTER }

enum class TirePressureMonitoringState { NO_TIRE_PRESSURE, FLAT_RUNNER, TIRE_PRESSURE_MONITORING }

/** Whether the vehicle's user profiles can be controlled the normalized way. */
enum class NormalizedProfileControlSupport { SUPPORTED, NOT_SUPPORTED, UNKNOWN }

/** An equipment item of the vehicle, e.g. its paint: its code and description. */
@Parcelize
data class VehicleAmenity(val code: String, val description: String?) : Parcelable

/** A message of the vehicle socket: the vehicle [finOrVin] changed (assignment, data) and should be fetched again. */
data class VehicleUpdate(val finOrVin: String)
