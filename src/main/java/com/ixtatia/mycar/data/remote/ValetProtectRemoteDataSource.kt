/*
 * Turns the callback-based valet-protect calls of CarInfoHelper into suspend functions that return
 * MBResult. Each method gets a task from the helper, then suspends in suspendCancellableCoroutine
 * until the task's onComplete or onFailure callback resumes it with Success or Error. Apart from
 * the injected helper, no state is kept between calls, and no call order is required.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ValetProtectRemoteDataSource(private val carInfoHelper: CarInfoHelper) {

    /**
     * On success this returns the same valetProtectItem that was passed in, not a value produced
     * by the helper, because the onComplete result is never read.
     */
    suspend fun createValetProtectItem(valetProtectItem: ValetprotectItem, finOrVin : String): MBResult<ValetprotectItem> {
        val task = carInfoHelper.createValetProtectItem(valetProtectItem, finOrVin)
        return suspendCancellableCoroutine { continuation ->
            task.onComplete {
                continuation.resume(MBResult.Success(valetProtectItem))
            }.onFailure {
                // Each onFailure drops whatever the task reported and resumes with a fresh
                // Exception that has a fixed message, so callers only learn which operation
                // failed.
                continuation.resume(MBResult.Error(Exception("Failed to create valetProtect item")))
            }
        }
    }

    /**
     * Success always carries true, so the Boolean adds no information; callers should branch on
     * Success versus Error.
     */
    suspend fun deleteValetProtectItem(finOrVin: String): MBResult<Boolean> {
        val task = carInfoHelper.deleteValetProtectItem(finOrVin)
        return suspendCancellableCoroutine { continuation ->
            task.onComplete {
                continuation.resume(MBResult.Success(true))
            }.onFailure {
                continuation.resume(MBResult.Error(Exception("Failed to delete valetProtect item")))
            }
        }
    }

    suspend fun fetchValetProtectItem(vin: String): MBResult<ValetprotectItem> {
        val task = carInfoHelper.loadValetProtectItem(vin)
        return suspendCancellableCoroutine { continuation ->
            task.onComplete {
                continuation.resume(MBResult.Success(it))
            }.onFailure {
                continuation.resume(MBResult.Error(Exception("Failed to fetch valetProtect item")))
            }
        }
    }

    suspend fun fetchValetProtectViolations(vin: String): MBResult<List<ValetprotectViolation>> {
        val task = carInfoHelper.loadValetProtectViolations(vin)
        return suspendCancellableCoroutine { continuation ->
            task.onComplete {
                // A null violation list from the helper becomes an empty list, so callers cannot
                // tell "no data" apart from "no violations".
                continuation.resume(MBResult.Success(it.orEmpty()))
            }.onFailure {
                continuation.resume(MBResult.Error(Exception("Failed to fetch valetProtect Violations")))
            }
        }
    }

    /**
     * Targets one violation by its id; deleteValetProtectAllViolations below clears every
     * violation for the vehicle.
     */
    suspend fun deleteValetProtectViolation(finOrVin: String, id: Int): MBResult<Boolean> {
        val task = carInfoHelper.deleteValetProtectViolation(finOrVin, id)
        return suspendCancellableCoroutine { continuation ->
            task.onComplete {
                continuation.resume(MBResult.Success(true))
            }.onFailure {
                continuation.resume(MBResult.Error(Exception("Failed to remove valetProtect Violation")))
            }
        }
    }

    suspend fun deleteValetProtectAllViolations(finOrVin: String): MBResult<Boolean> {
        val task = carInfoHelper.deleteValetProtectAllViolations(finOrVin)
        return suspendCancellableCoroutine { continuation ->
            task.onComplete {
                continuation.resume(MBResult.Success(true))
            }.onFailure {
                continuation.resume(MBResult.Error(Exception("Failed to remove valetProtect Violations")))
            }
        }
    }
}
