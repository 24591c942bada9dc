package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus
import kotlinx.coroutines.CoroutineScope

/**
 * One request of the drive status of the poller's vehicle, run by the view model's resultOf.
 */
class AvpDropOffDriveStatusRequest(
    private val poller: AvpDropOffDriveStatusPoller,
    private val coroutineScope: CoroutineScope
) : suspend () -> DriveStatus? {

    override suspend fun invoke(): DriveStatus? =
        poller.viewModel.avpRepository.getDriveStatus(poller.finOrVin)
}
