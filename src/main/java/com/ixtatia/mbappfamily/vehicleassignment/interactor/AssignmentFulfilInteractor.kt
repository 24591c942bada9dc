/*
 * Declares the two assignment operations, by QR code and by VAC confirmation. Each returns a
 * FutureTask that completes with the result or fails with a ResponseError.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbcarkit.business.model.assignment.QRAssignment
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface AssignmentFulfilInteractor {
    fun assignWithQrCode(url: String, countryCode: String): FutureTask<QRAssignment, ResponseError<out RequestError>>
    fun confirmAssignmentWithVac(finOrVin: String, vac: String): FutureTask<Unit, ResponseError<out RequestError>>
}
