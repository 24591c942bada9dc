/*
 * Realm row for a family app. The primary key id is supplied by the caller and is separate from
 * appId, so the same appId can appear in several rows, for example with different finOrVin values.
 * toFamilyAppInfo drops id and finOrVin.
 */
package com.ixtatia.mbdeeplinkkit.persistence.model

import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmFamilyAppInfo : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var appId: String = ""
    /**
     * Null marks apps of no vehicle, as FamilyAppCache uses it.
     */
    var finOrVin: String? = null
    var name: String = ""
    var description: String = ""
    var iconUrl: String? = null
    var packageName: String? = null
    var storeUrl: String? = null
    var marketingUrl: String? = null
}

/**
 * Writes every field, including nullable ones that become null, so nothing from an earlier value
 * of the row survives.
 */
fun RealmFamilyAppInfo.applyFromFamilyAppInfo(id: String, info: FamilyAppInfo, finOrVin: String?): RealmFamilyAppInfo = apply {
    this.id = id
    appId = info.appId
    this.finOrVin = finOrVin
    name = info.name
    description = info.description
    iconUrl = info.iconUrl
    packageName = info.packageName
    storeUrl = info.storeUrl
    marketingUrl = info.marketingUrl
}

fun RealmFamilyAppInfo.toFamilyAppInfo() =
    FamilyAppInfo(appId, name, description, iconUrl, packageName, storeUrl, marketingUrl)
