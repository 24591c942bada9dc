/*
 * Converts app-side stage, region and map bounding-box values into the parking library's request
 * types. The stage and region mappings are when-expressions with no else branch, so adding a
 * constant to either app enum stops compilation until a matching branch exists.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox

//-------------------------------------
//Stage
//-------------------------------------

fun com.ixtatia.mbappfamily.app.Stage.convertToParkingBackendStage(): Stage {
    return when(this) {
        com.ixtatia.mbappfamily.app.Stage.INT -> Stage.INT
        com.ixtatia.mbappfamily.app.Stage.PROD -> Stage.PROD
        com.ixtatia.mbappfamily.app.Stage.MOCK -> Stage.MOCK
    }
}

//-------------------------------------
//Region
//-------------------------------------

fun com.ixtatia.mbappfamily.app.Region.convertToParkingBackendRegion(): Region{
    return when(this) {
        com.ixtatia.mbappfamily.app.Region.ECE -> Region.ECE
        com.ixtatia.mbappfamily.app.Region.AMAP -> Region.AMAP
        com.ixtatia.mbappfamily.app.Region.CN -> Region.CN
        com.ixtatia.mbappfamily.app.Region.AP -> Region.AP
    }
}

/**
 * Passes the corners positionally in this order: top-left latitude, top-left longitude,
 * bottom-right latitude, bottom-right longitude. That order must match the request's constructor
 * parameters.
 */
fun BoundingBox.convertToParkingBounding(): ParkingBoundingBoxRequest {
    return ParkingBoundingBoxRequest(
        this.topLeft.latitude,
        this.topLeft.longitude,
        this.bottomRight.latitude,
        this.bottomRight.longitude)
}
