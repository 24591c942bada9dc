/*
 * Declares the point-of-interest lookups a backend must provide, each returning an RxJava Single
 * that emits one value or an error. Lists of POIs are fetched either inside a bounding box or
 * around a location, and both take the same filter set plus an optional sorting and an optional
 * result size. A single POI is fetched either by pool id with a content provider type or by CPO
 * EVSE id.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import io.reactivex.Single

interface PoiApi {

    fun fetchPois(
        boundingBox: BoundingBox,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>>

    fun fetchPois(
        location: Location,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>>

    fun fetchPoi(poolId: PoolId, contentProviderType: ContentProviderType): Single<Poi>

    fun fetchPoi(cpoEvseId: CpoEvseId): Single<Poi>

    fun fetchPoiDetails(poi: Poi): Single<Poi>

}
