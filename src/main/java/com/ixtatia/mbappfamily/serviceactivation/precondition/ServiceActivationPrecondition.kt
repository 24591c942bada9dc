package com.ixtatia.mbappfamily.serviceactivation.precondition

import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

/** What the user must do before services are activated, resolved in this order. */
enum class ServiceActivationPrecondition {
    SOE,
    IXREREX
}

/**
 * With a fresh token: loads the user; an identity that is neither verified nor waiting for its
 * approval adds the identity check.
 */
internal class VerificationRefreshHandler(
    private val check: ServiceActivationCheck,
    private val preconditions: MutableList<ServiceActivationPrecondition>,
    val task: TaskObject<List<ServiceActivationPrecondition>, ResponseError<out RequestError>>
) : (Token) -> Unit {

    override fun invoke(token: Token) {
        check.userService.loadUser(token.accessToken)
            .onComplete { user ->
                if (user.accountVerified != true && !check.ixrerexSettings.pendingApproval.get()) {
                    preconditions.add(ServiceActivationPrecondition.IXREREX)
                }
                task.complete(preconditions)
            }
            .onFailure(VerificationRefreshFailure(this))
    }
}
