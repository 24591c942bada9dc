/*
 * Turns each assignment step into one REST call. QR and VIN assignment post under assignment,
 * rifability is read per vehicle, and removal deletes the VIN assignment.
 */
package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.assignment.AssignmentPreconditionError
import com.ixtatia.mbcarkit.business.model.assignment.QRAssignment
import com.ixtatia.mbcarkit.business.model.rif.Rifability
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Assigns vehicles to the user (by QR code or VIN and VAC) and removes them.
 */
class AssignmentService internal constructor(private val api: CarKitApi) {

    /**
     * The QR content goes in the body as link. Both assignment calls also hand CarKitApi the
     * AssignmentPreconditionError class; the VAC confirmation and the removal do not.
     */
    fun assignVehicleWithQrCode(token: String, qrCode: String, countryCode: String? = null): FutureTask<QRAssignment, ResponseError<out RequestError>> =
        api.post(token, "assignment/qrcode", mapOf("link" to qrCode, "countryCode" to countryCode), AssignmentPreconditionError::class.java)

    fun assignVehicleByVin(token: String, finOrVin: String): FutureTask<Rifability, ResponseError<out RequestError>> =
        api.post(token, "assignment/vin", mapOf("finOrVin" to finOrVin), AssignmentPreconditionError::class.java)

    /**
     * Posts the VAC under the same assignment/vin path of finOrVin that unassignVehicleByVin
     * deletes.
     */
    fun confirmVehicleAssignmentWithVac(token: String, finOrVin: String, vac: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.post(token, "assignment/vin/$finOrVin/vac", mapOf("vac" to vac))

    /**
     * Returns the same Rifability type that assignVehicleByVin answers with, but reads it without
     * assigning.
     */
    fun fetchRifability(token: String, finOrVin: String): FutureTask<Rifability, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/rifability")

    fun unassignVehicleByVin(token: String, finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "assignment/vin/$finOrVin")
}
