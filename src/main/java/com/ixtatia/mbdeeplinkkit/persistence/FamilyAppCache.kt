package com.ixtatia.mbdeeplinkkit.persistence

import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo

/**
 * The family apps stored per vehicle; a null finOrVin stands for the apps of no vehicle.
 */
interface FamilyAppCache {

    fun loadAppInformation(finOrVin: String?): List<FamilyAppInfo>?

    fun cacheAppInformation(information: List<FamilyAppInfo>, finOrVin: String?)

    fun loadAppInfoById(id: String, finOrVin: String): FamilyAppInfo?

    fun loadFirstAppForId(id: String): FamilyAppInfo?

    fun clear()
}
