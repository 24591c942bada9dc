package com.rallerio.mmcharge.backend.emsp2

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emsp2.conversion.pool.asPoi
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.common.Poi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Converts each pool to a Poi; an empty list stays empty. Any error passes through the POI error
 * mapping.
 */
internal fun Single<List<EMSP2ReducedPool>>.mapAsPois(): Single<List<Poi>> {
    return this.map { chargingStation -> chargingStation.map { pool -> pool.asPoi() } }
        .onErrorResumeNext(Function<Throwable, SingleSource<out List<Poi>>> { error ->
            Single.error(error.mapEMSP2PoiApiErrors())
        })
}

/**
 * Only the RxJava2 adapter's HttpException with status 404 counts.
 */
fun Throwable.isNotFoundHttpException(): Boolean =
    (this is HttpException && this.code() == 404)
