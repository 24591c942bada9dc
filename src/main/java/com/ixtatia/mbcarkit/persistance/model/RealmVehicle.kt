/*
 * Stored vehicle master data. Codes and descriptions are nullable strings, enumerated properties
 * are nullable ints, flags are nullable Booleans, and the dealers are a list of linked objects.
 * Unlike RealmVehicleUserManagement and RealmSendToCarCapability, it declares no primary key, so
 * Realm does not enforce one object per finOrVin.
 */
package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmVehicle : RealmObject() {
    var carline: String? = null
    var baumuster: String? = null
    var lineDescription: String? = null
    var paintCode: String? = null
    var paintDescription: String? = null
    var upholsteryCode: String? = null
    var upholsteryDescription: String? = null
    var vin: String? = null
    var vehicleConnectivity: Int? = null
    var accessibleUntil: Long? = null
    var fuelType: Int? = null
    var tirePressureMonitoringState: Int? = null
    var tcuSoftwareVersion: Int? = null
    var tcuHardwareVersion: Int? = null
    var fin: String? = null
    var lineCode: String? = null
    var licensePlate: String? = null
    var finOrVin: String? = null
    var assignmentState: Int? = null
    var trustLevel: Int? = null
    var starArchitecture: Int? = null
    var temporarilyAccessible: Boolean? = null
    var dataCollectionVersion: Int? = null
    var model: String? = null
    var vehicleSegment: Int? = null
    var roofType: Int? = null
    var handDrive: Int? = null
    var doorsCount: Int? = null
    var windowsLiftCount: Int? = null
    var isOwner: Boolean? = null
    var hasAuxHeat: Boolean? = null
    var profileSyncSupport: Int? = null
    var normalizedProfileControlSupport: Int? = null
    var indicatorImageUrl: String? = null
    /**
     * Each dealer in the list may in turn point to a RealmMerchant.
     */
    var dealers: RealmList<RealmVehicleDealer> = RealmList()
    var mopf: Boolean? = null
}
