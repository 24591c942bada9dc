/*
 * Works out which service activation preconditions are still missing for a vehicle and delivers
 * them asynchronously through a FutureTask. The agreement check from SoeAcceptanceCheck runs first
 * and adds SOE when not every agreement is accepted. Only after that completes does the
 * trust-level step run, so the two steps never overlap. A vehicle below TRUST_LEVEL_NEEDED hands
 * the list and task to VerificationRefreshHandler after a token refresh; otherwise the task
 * completes with what the first step collected.
 */
package com.ixtatia.mbappfamily.serviceactivation.precondition

import com.ixtatia.mbappfamily.preferences.ixrerex.IdentityVerificationSettings
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class ServiceActivationCheck(
    private val soeAcceptanceCheck: SoeAcceptanceCheck,
    internal val userService: UserService,
    internal val ixrerexSettings: IdentityVerificationSettings
) {

    fun fetchMissingPrecondition(
        locale: String,
        countryCode: String,
        vehicle: VehicleInfo
    ): FutureTask<List<ServiceActivationPrecondition>, ResponseError<out RequestError>> {
        val task = TaskObject<List<ServiceActivationPrecondition>, ResponseError<out RequestError>>()
        val preconditionsResult = mutableListOf<ServiceActivationPrecondition>()
        soeAcceptanceCheck
            .areSoeAccepted(locale, countryCode)
            .onComplete { allSoeAccepted ->
                MBLoggerKit.i("Finished SOE check, approved: $allSoeAccepted.")
                if (!allSoeAccepted) {
                    preconditionsResult.add(ServiceActivationPrecondition.SOE)
                }
                isUserVerified(preconditionsResult, task, vehicle)
            }
            .onFailure { error -> task.fail(error) }
        return task.futureTask()
    }

    private fun isUserVerified(
        currentPreconditions: List<ServiceActivationPrecondition>,
        task: TaskObject<List<ServiceActivationPrecondition>, ResponseError<out RequestError>>,
        vehicle: VehicleInfo
    ) {
        // Copies the list so the handler works on its own ArrayList rather than the caller's list.
        val preconditionsResult = ArrayList(currentPreconditions)
        if (isIxrerexRequired(vehicle.trustLevel)) {
            MBIngressKit
                .refreshTokenIfRequired()
                .onComplete(VerificationRefreshHandler(this, preconditionsResult, task))
                .onFailure { error -> task.fail(defaultErrorMapping(error)) }
        } else {
            MBLoggerKit.i("Vehicle has trust level $TRUST_LEVEL_NEEDED.")
            task.complete(preconditionsResult)
        }
    }

    /**
     * Example: trust level 2 is below 3 and takes the refresh path, while 3 or higher completes
     * without it.
     */
    private fun isIxrerexRequired(trustLevel: Int) = trustLevel < TRUST_LEVEL_NEEDED

    companion object {
        const val TRUST_LEVEL_NEEDED = 3
    }
}
