/*
 * Fetches a vehicle's drive status by VIN from a coroutine and may return null instead of a
 * status.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.DriveStatus

interface AvpApi {
    suspend fun getDriveStatus(vin: String): DriveStatus?
}
