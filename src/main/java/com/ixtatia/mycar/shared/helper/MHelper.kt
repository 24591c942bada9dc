/*
 * Returns fixed results without doing any work: lists come back empty, null or with one
 * placeholder element, and value objects are built from nulls, zeros, false or literals. Flag
 * checks return false, and action methods return at once. Methods typed with a task return a new
 * EmptyTask, which implements FutureTask but never calls a callback and reports no state. The
 * class has no fields and no method reads its arguments, so the order of calls never matters.
 */
package com.ixtatia.mycar.shared.helper

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatus
import com.ixtatia.mbcarkit.business.model.command.capabilities.Command
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFenceViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.vehicle.AvpReservationStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskState
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.PictureTransmissionMetadata
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiTheftCase
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsCapabilities
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Stub that returns empty or default values and does nothing for every call.
 */
class MHelper {

    /**
     * Returns Kotlin's immutable empty list, so callers iterate zero commands and cannot add to
     * it.
     */
    fun mcc(): List<Command> {
        return emptyList()
    }

    /**
     * Built with null for all seven constructor arguments, and a new instance is made on each
     * call.
     */
    fun mic(): Consumption {
        return Consumption(
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * A listener added to this task with onComplete or onFailure is never called, so code waiting
     * for the violation list gets neither a result nor an error.
     */
    fun msav(): EmptyTask<List<SpeedAlertViolation>> {
        return EmptyTask()
    }

    fun ms(): List<Service> {
        return emptyList()
    }

    fun mvpi(): EmptyTask<ValetprotectItem> {
        return EmptyTask()
    }

    fun mvs(): VehicleStatus {
        return VehicleStatus.initialState("")
    }

    fun mvpv(): EmptyTask<List<ValetprotectViolation>> {
        return EmptyTask()
    }

    fun mgspf(): EmptyTask<List<SpeedFence>> {
        return EmptyTask()
    }

    /**
     * The speed fence argument is ignored whether or not it is null.
     */
    fun musf(speedFence: SpeedFence?): EmptyTask<Unit> {
        return EmptyTask()
    }

    fun msfv(): EmptyTask<List<SpeedFenceViolation>> {
        return EmptyTask()
    }

    fun mvl(): GeoCoordinate {
        return GeoCoordinate(0.0,0.0)
    }

    fun mlmnd(): GeoCoordinate {
        return GeoCoordinate(0.0,0.0)
    }

    fun rvpi(): EmptyTask<Unit> {
        return EmptyTask()
    }

    fun cvpi(valetProtectItem: ValetprotectItem): EmptyTask<ValetprotectItem> {
        return EmptyTask()
    }

    /**
     * EmptyTask can be returned here because it fixes the error type to ResponseError<out
     * RequestError>, which matches the declared FutureTask; fdpm and frsavp rely on the same
     * match.
     */
    fun rdd(): FutureTask<Unit, ResponseError<out RequestError>> {
        return EmptyTask()
    }

    fun fdpm(): FutureTask<PictureTransmissionMetadata, ResponseError<out RequestError>> {
        return EmptyTask()
    }

    fun mvcpc(): ChargingProgramsCapabilities {
        return ChargingProgramsCapabilities(false,false)
    }

    fun aavp(): EmptyTask<Unit> {
        return EmptyTask()
    }

    fun frsavp(): FutureTask<List<AvpReservationStatus>, ResponseError<out RequestError>> {
        return EmptyTask()
    }

    /**
     * Unlike the other list getters, this returns one element rather than an empty list, so a
     * caller taking the first case finds one.
     */
    fun matc(): List<ApiTheftCase> {
        return listOf(ApiTheftCase(""))
    }

    fun mitc(): ApiTheftCase {
        return ApiTheftCase("")
    }

    /**
     * The country code is ignored, and Kotlin chooses between this overload and the no-argument
     * mctc below by argument count.
     */
    fun mctc(theftCountryCode: String?): ApiTheftCase {
        return ApiTheftCase("")
    }

    fun mcpc(): ApiTheftCase {
        return ApiTheftCase("")
    }

    fun mcsc(): ApiTheftCase {
        return ApiTheftCase("")
    }

    /**
     * caseId is ignored, so every id, including null, gives the same kind of result.
     */
    fun mccrn(caseId:String?): ApiTheftCase {
        return ApiTheftCase("")
    }

    fun mctc(): ApiTheftCase {
        return ApiTheftCase("")
    }

    fun mccnn(): ApiTheftCase {
        return ApiTheftCase("")
    }

    fun mccip(): ApiTheftCase {
        return ApiTheftCase("")
    }

    fun cbsc(): ApiTheftCase {
        return ApiTheftCase("")
    }

    fun mrsu(): EmptyTask<VehicleSoftwareUpdateInformation> {
        return EmptyTask()
    }

    fun isChargeHistoryAvailable(): Boolean {
        return false
    }

    fun deqc() {

    }

    /**
     * Neither the activity nor the extras are used, so no Intent is started.
     */
    fun launchIntent(activity: Activity, extras: Intent) {

    }

    fun ime(): Boolean{
        return false
    }

    fun invalidateMapLayer(activity: Activity) {

    }

    fun openMapScreen(activity: FragmentActivity?) {

    }

    /**
     * Kotlin's Nothing? has null as its only value, so the compiler treats the result as always
     * null; mvfc and mvi use the same return type.
     */
    fun geqc(): Nothing? {
        return null
    }

    fun mcrd(): Long{
        return 0
    }

    /**
     * Returns null rather than an empty list, so callers must handle null before iterating.
     */
    fun mgsc(): List<String>? {
        return null
    }

    fun mgsve(): StolenVehicleError? {
        return null
    }

    fun mldv(carId:String): Boolean {
        return false
    }

    fun mppn(): String {
        return ""
    }

    /**
     * The callback is never invoked, so a caller waiting for a command status or error list gets
     * neither.
     */
    fun mr(
        commandRequests: VehicleApiCarCommandRequests,
        identifier: CommandRequestIdentifier,
        callback: (VehicleCommandStatus, errors: List<VehicleCommandError>) -> Unit,
    ) {

    }

    fun msfrsvh(): Boolean {
        return false
    }

    fun mspn(): String {
        return ""
    }

    fun mup(paintDescription: String) {

    }

    fun mvfc(): Nothing? {
        return null
    }

    fun mvi(): Nothing? {
        return null
    }

    fun seqc(qrCode:String) {

    }

    fun umcr(): Boolean {
        return false
    }

    fun umld(): Boolean {
        return false
    }

    fun ums(): Boolean {
        return false
    }

    fun umvs(): Boolean {
        return false
    }

    fun showScreen(activity: Activity) {

    }

    /**
     * Holds no result or error: each registration method drops the given callback and returns
     * this, so chained calls such as onComplete(...).onFailure(...) compile and run, but nothing
     * ever fires.
     */
    class EmptyTask<T> : FutureTask<T, ResponseError<out RequestError>> {

        override fun onComplete(callback: (T) -> Unit): FutureTask<T, ResponseError<out RequestError>> {
            return this
        }

        override fun onFailure(callbackError: (ResponseError<out RequestError>) -> Unit): FutureTask<T, ResponseError<out RequestError>> {
            return this
        }

        override fun onAlways(callback: (taskState: TaskState, result: T?, error: ResponseError<out RequestError>?) -> Unit): FutureTask<T, ResponseError<out RequestError>> {
            return this
        }

        /**
         * All three state queries return false, so the task never reads as pending, completed or
         * failed; a loop that waits until it is not pending stops at once and then finds no
         * result.
         */
        override fun isPending(): Boolean {
            return false
        }

        override fun isCompleted(): Boolean {
            return false
        }

        override fun isFailed(): Boolean {
            return false
        }
    }
}
