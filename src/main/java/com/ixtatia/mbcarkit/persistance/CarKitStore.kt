/*
 * Keeps the user's vehicle list and each vehicle's services in Realm, and the selected vehicle's
 * id in SharedPreferences. Every read and write opens a Realm instance from the configuration and
 * closes it when done, and each write runs in one transaction, so a replace lands whole or not at
 * all. Private mappers turn domain objects into Realm objects and back, storing enums as ordinals;
 * on reading, an ordinal outside the enum's range becomes null or a fallback such as UNKNOWN.
 * Reordering or inserting enum constants therefore changes the meaning of rows already stored.
 */
package com.ixtatia.mbcarkit.persistance

import android.content.SharedPreferences
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbcarkit.business.model.merchants.Merchant
import com.ixtatia.mbcarkit.business.model.services.MissingAccountLinkage
import com.ixtatia.mbcarkit.business.model.services.MissingServiceData
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatus
import com.ixtatia.mbcarkit.business.model.services.ServiceRight
import com.ixtatia.mbcarkit.business.model.services.ServiceUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.HandDrive
import com.ixtatia.mbcarkit.business.model.vehicle.NormalizedProfileControlSupport
import com.ixtatia.mbcarkit.business.model.vehicle.RoofType
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAmenity
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleConnectivity
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleDealer
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSegment
import com.ixtatia.mbcarkit.persistance.model.RealmMerchant
import com.ixtatia.mbcarkit.persistance.model.RealmMissingServiceData
import com.ixtatia.mbcarkit.persistance.model.RealmService
import com.ixtatia.mbcarkit.persistance.model.RealmVehicle
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleDealer
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList

/**
 * Keeps the user's vehicles and their services in Realm, and which vehicle is selected.
 */
internal class CarKitStore(private val configuration: RealmConfiguration, private val preferences: SharedPreferences) {

    /**
     * Kept in preferences, not Realm, so it outlives a replace of the vehicles. The setter writes
     * asynchronously with apply, and setting null removes the key, so the getter then returns
     * null.
     */
    var selectedFinOrVin: String?
        get() = preferences.getString(SELECTED_FIN_OR_VIN, null)
        set(value) = preferences.edit().putString(SELECTED_FIN_OR_VIN, value).apply()

    /**
     * Replaces the stored vehicles; a selection whose vehicle is gone is dropped, so the app family
     * picks the vehicle and tells the app of it.
     */
    fun saveVehicles(vehicles: List<VehicleInfo>) {
        // Deletes every stored vehicle before inserting the new list, both in one transaction, so
        // readers never see a half-replaced list.
        write { realm ->
            realm.delete(RealmVehicle::class.java)
            vehicles.forEach { realm.copyToRealm(it.toRealm()) }
        }
        // Runs after the transaction has closed. Example: selection X with new list [A, B] clears
        // the selection; an empty list clears it too, and so does a selection that was null
        // already.
        if (vehicles.none { it.finOrVin == selectedFinOrVin }) selectedFinOrVin = null
    }

    /**
     * Maps inside the read block so that plain VehicleInfo objects leave it; managed Realm objects
     * cannot be used once the instance is closed.
     */
    fun loadVehicles(): List<VehicleInfo> = read { realm -> realm.where(RealmVehicle::class.java).findAll().map { it.toVehicle() } }

    /**
     * Null when no vehicle with that id is stored; with several matches only the first is
     * returned.
     */
    fun loadVehicle(finOrVin: String): VehicleInfo? = read { realm ->
        realm.where(RealmVehicle::class.java).equalTo(FIN_OR_VIN, finOrVin).findFirst()?.toVehicle()
    }

    /**
     * Changes the managed object in place inside the transaction; a vehicle that is not stored is
     * left alone without error.
     */
    fun updateLicensePlate(finOrVin: String, licensePlate: String) = write { realm ->
        realm.where(RealmVehicle::class.java).equalTo(FIN_OR_VIN, finOrVin).findFirst()?.licensePlate = licensePlate
    }

    /** Replaces the stored services of the vehicle. */
    fun saveServices(finOrVin: String, services: List<Service>) = write { realm ->
        realm.where(RealmService::class.java).equalTo(VEHICLE_FIN_OR_VIN, finOrVin).findAll().deleteAllFromRealm()
        // All rows of this vehicle were removed first, so services missing from the list are gone.
        // An empty list leaves the vehicle with none, and loadServices then returns null.
        services.forEach { realm.copyToRealm(it.toRealm(finOrVin)) }
    }

    /** Stores the given services of the vehicle and keeps its others. */
    fun mergeServices(finOrVin: String, services: List<Service>) = write { realm ->
        services.forEach { service ->
            realm.where(RealmService::class.java).equalTo(VEHICLE_FIN_OR_VIN, finOrVin).equalTo(ID, service.id).findFirst()?.deleteFromRealm()
            // Each service first deletes its row with the same id for this vehicle and is then
            // inserted afresh, so no old field survives; rows with other ids stay.
            realm.copyToRealm(service.toRealm(finOrVin))
        }
    }

    /**
     * Returns null rather than an empty list, so a vehicle whose service list was stored empty
     * reads the same as one never stored.
     */
    fun loadServices(finOrVin: String): List<Service>? = read { realm ->
        realm.where(RealmService::class.java).equalTo(VEHICLE_FIN_OR_VIN, finOrVin).findAll().map { it.toService() }.takeIf { it.isNotEmpty() }
    }

    /** Sets the activation status of the stored services that the updates name. */
    fun updateServiceStatus(finOrVin: String, updates: List<ServiceUpdate>) = write { realm ->
        updates.forEach { update ->
            realm.where(RealmService::class.java).equalTo(VEHICLE_FIN_OR_VIN, finOrVin).equalTo(ID, update.id).findFirst()
                ?.activationStatus = update.activationStatus.ordinal
        }
    }

    /**
     * One instance per call, closed by use; executeTransaction commits when the block returns and
     * cancels the transaction when it throws.
     */
    private fun write(block: (Realm) -> Unit) = Realm.getInstance(configuration).use { realm -> realm.executeTransaction { block(it) } }

    /**
     * The block must copy what it needs out of Realm, since the instance closes as soon as it
     * returns.
     */
    private fun <T> read(block: (Realm) -> T): T = Realm.getInstance(configuration).use(block)

    /**
     * Enums are stored as ordinals, null staying null; paint is split into its code and
     * description, and the dealers go into a fresh RealmList.
     */
    private fun VehicleInfo.toRealm() = RealmVehicle().also { realm ->
        realm.finOrVin = finOrVin
        realm.fin = fin
        realm.vin = vin
        realm.baumuster = baumuster
        realm.model = model
        realm.licensePlate = licensePlate
        realm.fuelType = fuelType?.ordinal
        realm.vehicleConnectivity = vehicleConnectivity?.ordinal
        realm.tirePressureMonitoringState = tirePressureMonitoringState?.ordinal
        realm.roofType = roofType?.ordinal
        realm.handDrive = handDrive?.ordinal
        realm.trustLevel = trustLevel
        realm.vehicleSegment = vehicleSegment?.ordinal
        realm.isOwner = isOwner
        realm.normalizedProfileControlSupport = normalizedProfileControlSupport?.ordinal
        realm.paintCode = paint?.code
        realm.paintDescription = paint?.description
        realm.dealers = RealmList<RealmVehicleDealer>().apply {
            dealers.forEach { dealer ->
                add(RealmVehicleDealer().also {
                    it.dealerId = dealer.dealerId
                    it.role = dealer.role.ordinal
                    it.updatedAt = dealer.updatedAt
                    // Only the merchant fields stored by Merchant.toRealm below survive a round
                    // trip.
                    it.merchant = dealer.merchant?.toRealm()
                })
            }
        }
    }

    /**
     * A missing finOrVin becomes "" and a missing trust level 0. An unknown ordinal becomes null,
     * except a dealer role, which falls back to DealerRole.UNKNOWN. Paint comes back only when its
     * code was stored: code null with a description stored gives no paint.
     */
    private fun RealmVehicle.toVehicle() = VehicleInfo(
        finOrVin = finOrVin.orEmpty(),
        fin = fin,
        vin = vin,
        baumuster = baumuster,
        model = model,
        licensePlate = licensePlate,
        fuelType = fuelType?.let { FuelType.values().getOrNull(it) },
        vehicleConnectivity = vehicleConnectivity?.let { VehicleConnectivity.values().getOrNull(it) },
        tirePressureMonitoringState = tirePressureMonitoringState?.let { TirePressureMonitoringState.values().getOrNull(it) },
        roofType = roofType?.let { RoofType.values().getOrNull(it) },
        handDrive = handDrive?.let { HandDrive.values().getOrNull(it) },
        trustLevel = trustLevel ?: 0,
        vehicleSegment = vehicleSegment?.let { VehicleSegment.values().getOrNull(it) },
        isOwner = isOwner,
        normalizedProfileControlSupport = normalizedProfileControlSupport?.let { NormalizedProfileControlSupport.values().getOrNull(it) },
        paint = paintCode?.let { VehicleAmenity(it, paintDescription) },
        dealers = dealers.map {
            VehicleDealer(it.dealerId.orEmpty(), it.role?.let { role -> DealerRole.values().getOrNull(role) } ?: DealerRole.UNKNOWN, it.updatedAt, it.merchant?.toMerchant())
        }
    )

    /** The dealer's data without its position and opening hours. */
    private fun Merchant.toRealm() = RealmMerchant().also {
        it.id = id
        it.legalName = legalName
        it.street = street
        it.zipCode = zipCode
        it.city = city
        it.countryIsoCode = countryIsoCode
        it.phone = phone
    }

    /**
     * The last two arguments are passed as null, since toRealm stores no more than the fields
     * above.
     */
    private fun RealmMerchant.toMerchant() = Merchant(id.orEmpty(), legalName, street, zipCode, city, countryIsoCode, phone, null, null)

    /**
     * Each row carries its vehicle's id, since every service query filters on vehicleFinOrVin.
     */
    private fun Service.toRealm(finOrVin: String) = RealmService().also { realm ->
        realm.vehicleFinOrVin = finOrVin
        realm.id = id
        realm.name = name
        realm.shortName = shortName
        realm.description = description
        realm.categoryName = categoryName
        realm.activationStatus = activationStatus.ordinal
        realm.desiredActivationStatus = desiredActivationStatus?.ordinal
        // Rights are kept as a list of ordinals in the same order.
        realm.rights = RealmList<Int>().apply { addAll(rights.map { it.ordinal }) }
        // Only the account linkage of the missing data is stored: whether it is mandatory and the
        // ordinal of its type.
        realm.missingData = missingData?.let { data ->
            RealmMissingServiceData().also {
                it.accountLinkageMandatory = data.missingAccountLinkage?.mandatory
                it.accountLinkageType = data.missingAccountLinkage?.type?.ordinal
            }
        }
    }

    /**
     * A missing id becomes 0 and a missing name "". Rights with an unknown ordinal are dropped.
     * Missing data gets an account linkage only when accountLinkageMandatory was stored; otherwise
     * it is MissingServiceData(null).
     */
    private fun RealmService.toService() = Service(
        id = id ?: 0,
        name = name.orEmpty(),
        shortName = shortName,
        description = description,
        categoryName = categoryName,
        activationStatus = activationStatusOf(activationStatus) ?: ServiceActivationStatus.UNKNOWN,
        desiredActivationStatus = activationStatusOf(desiredActivationStatus),
        rights = rights.mapNotNull { ServiceRight.values().getOrNull(it) },
        missingData = missingData?.let { data ->
            MissingServiceData(data.accountLinkageMandatory?.let { MissingAccountLinkage(it, data.accountLinkageType?.let { type -> AccountType.values().getOrNull(type) }) })
        }
    )

    /**
     * Null for no value, and for an ordinal that is negative or not below the number of constants.
     */
    private fun activationStatusOf(ordinal: Int?) = ordinal?.let { ServiceActivationStatus.values().getOrNull(it) }

    private companion object {
        /**
         * Key of the selection in preferences; a new key would lose the selection already stored.
         */
        const val SELECTED_FIN_OR_VIN = "selectedFinOrVin"
        /**
         * Realm field names used in queries; they must match the field names in RealmVehicle and
         * RealmService.
         */
        const val FIN_OR_VIN = "finOrVin"
        const val VEHICLE_FIN_OR_VIN = "vehicleFinOrVin"
        const val ID = "id"
    }
}
