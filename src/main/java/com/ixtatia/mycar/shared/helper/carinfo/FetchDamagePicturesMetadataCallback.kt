/*
 * Uses the download helper held by a CarInfoHelper to fetch damage picture transmission metadata
 * for one vehicle, and passes the outcome on to the waiting task.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.PictureTransmissionMetadata

internal class FetchDamagePicturesMetadataCallback(
    private val task: TaskObject<PictureTransmissionMetadata, ResponseError<out RequestError>>,
    private val carInfoHelper: CarInfoHelper,
    private val finOrVin: String
) : (Token) -> Unit {

    override fun invoke(token: Token) {
        // Unlike the car kit calls beside it, this request takes the token as a full Bearer
        // authorization value, not the bare access token.
        carInfoHelper.downloadHelper.fetchMetadata("Bearer ${token.accessToken}", finOrVin)
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
