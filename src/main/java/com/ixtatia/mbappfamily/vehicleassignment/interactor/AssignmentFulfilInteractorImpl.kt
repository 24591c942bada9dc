/*
 * Implements both operations the same way. A token comes from executeOrResponseError, the car
 * kit's assignment service is called with it, and the service's outcome is relayed into a fresh
 * TaskObject whose future is returned. Each call builds its own TaskObject, so calls share no
 * state. The QR result passes straight through, while VAC confirmation completes with Unit.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.assignment.QRAssignment
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class AssignmentFulfilInteractorImpl(private val tokenProvider: TokenProvider, private val carKit: MBCarKit) : AssignmentFulfilInteractor {

    override fun assignWithQrCode(url: String, countryCode: String): FutureTask<QRAssignment, ResponseError<out RequestError>> {
        // The block receives the token and must return a future. It returns the TaskObject's
        // future, which the service callbacks complete or fail afterwards.
        return tokenProvider.executeOrResponseError { token ->
            val taskObject = TaskObject<QRAssignment, ResponseError<out RequestError>>()
            carKit.assignmentService().assignVehicleWithQrCode(token, url, countryCode)
                    .onComplete { taskObject.complete(it) }
                    .onFailure {
                        MBLoggerKit.re("Failed assignment via QR code.", it)
                        taskObject.fail(it)
                    }
            taskObject.futureTask()
        }
    }

    override fun confirmAssignmentWithVac(finOrVin: String, vac: String): FutureTask<Unit, ResponseError<out RequestError>> {
        return tokenProvider.executeOrResponseError { token ->
            val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()
            // Whatever value the service completes with is dropped, so callers learn only that
            // confirmation succeeded.
            carKit.assignmentService().confirmVehicleAssignmentWithVac(token, finOrVin, vac)
                    .onComplete { taskObject.complete(Unit) }
                    .onFailure {
                        MBLoggerKit.re("Failed assignment via VAC.", it)
                        taskObject.fail(it)
                    }
            taskObject.futureTask()
        }
    }

}
