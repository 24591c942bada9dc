/*
 * Converts an EMSP2 service record into the common Service model, wrapping the subscription and
 * service ids in their typed id classes and passing the period and validity fields across as they
 * are.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.userInformation

import com.rallerio.mmcharge.backend.emsp2.model.userInformation.EMSP2Service
import com.rallerio.mmcharge.common.userInformation.Service
import com.rallerio.mmcharge.common.userInformation.ServiceId
import com.rallerio.mmcharge.common.userInformation.SubscriptionId

fun EMSP2Service.asService(): Service {
    return Service(
        subscriptionId = SubscriptionId(emspPackageSubscriptionId),
        serviceId = ServiceId(serviceId),
        freeOfChargPeriodEnds = freeOfChargePeriodEnd,
        validFrom = validationFrom,
        validTo = validationTo
    )
}
