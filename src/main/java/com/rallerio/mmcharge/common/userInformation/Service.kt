/*
 * Links a subscription to a service with three optional dates, each of which may be null or is a
 * mutable `java.util.Date`.
 */
package com.rallerio.mmcharge.common.userInformation

import java.util.Date

data class Service(
    val subscriptionId: SubscriptionId,
    val serviceId: ServiceId,
    val freeOfChargPeriodEnds: Date?,
    val validFrom: Date?,
    val validTo: Date?,
)
