/*
 * Models the bill state as a sealed hierarchy, so a `when` over it can be exhaustive without an
 * else branch.
 */
package com.rallerio.mmcharge.common.pricing.unpaidBill

import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId

sealed class UnpaidBill {
    object Paid : UnpaidBill()
    /**
     * Unpaid and Charging carry a session identifier that may be null.
     */
    data class Unpaid(val identifier: ChargingSessionId?) : UnpaidBill()
    data class Charging(val identifier: ChargingSessionId?) : UnpaidBill()
    object FirstTimeLogin : UnpaidBill()
}
