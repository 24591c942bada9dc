/*
 * Stores family app records per vehicle in Realm and reads them back as FamilyAppInfo values. Each
 * row's key joins appId with the fin or VIN, or no_vehicle when that is null, so one app is stored
 * once per vehicle. Writes run in asynchronous transactions while reads query the held realm
 * directly, so a read right after a write may miss it.
 */
package com.ixtatia.mbdeeplinkkit.persistence.implementation

import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbdeeplinkkit.persistence.FamilyAppCache
import com.ixtatia.mbdeeplinkkit.persistence.model.RealmFamilyAppInfo
import com.ixtatia.mbdeeplinkkit.persistence.model.applyFromFamilyAppInfo
import com.ixtatia.mbdeeplinkkit.persistence.model.toFamilyAppInfo

import io.realm.Realm

class RealmFamilyAppCache(private val realm: Realm) : FamilyAppCache {

    // Returns null when nothing is cached for the given vehicle.
    override fun loadAppInformation(finOrVin: String?): List<FamilyAppInfo>? =
            realmAppsByFinOrVin(realm, finOrVin)?.takeIf { it.isNotEmpty() }
                ?.map { it.toFamilyAppInfo() }

    override fun cacheAppInformation(information: List<FamilyAppInfo>, finOrVin: String?) {
        realm.executeTransactionAsync { realm ->
            realmAppsByFinOrVin(realm, finOrVin).deleteAllFromRealm()
            realm.copyToRealmOrUpdate(information.map { info ->
                RealmFamilyAppInfo().applyFromFamilyAppInfo(info.generatePrimaryKey(finOrVin), info, finOrVin)
            })
        }
    }

    override fun loadAppInfoById(id: String, finOrVin: String) =
            realm.where(RealmFamilyAppInfo::class.java).equalTo("id", generatePrimaryKey(id, finOrVin)).findFirst()
                ?.toFamilyAppInfo()

    /**
     * Matches on appId alone, so any vehicle's row may come back.
     */
    override fun loadFirstAppForId(id: String) = realm.where(RealmFamilyAppInfo::class.java)
            .equalTo("appId", id).findFirst()
            ?.toFamilyAppInfo()

    override fun clear() {
        realm.executeTransactionAsync {
            it.delete(RealmFamilyAppInfo::class.java)
        }
    }

    private fun FamilyAppInfo.generatePrimaryKey(finOrVin: String?) = generatePrimaryKey(appId, finOrVin)
    /**
     * For example, appId abc with a null vehicle gives abc_no_vehicle.
     */
    private fun generatePrimaryKey(appId: String, finOrVin: String?) = "${appId}_${finOrVin ?: NO_VEHICLE}"
    private fun realmAppsByFinOrVin(realm: Realm, finOrVin: String?) = realm
            .where(RealmFamilyAppInfo::class.java)
            .equalTo("finOrVin", finOrVin)
            .findAll()

    private companion object {
        private const val NO_VEHICLE = "no_vehicle"
    }
}
