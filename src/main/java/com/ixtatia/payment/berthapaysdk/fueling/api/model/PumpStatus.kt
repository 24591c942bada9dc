package com.ixtatia.payment.berthapaysdk.fueling.api.model

/**
 * Constants are lowercase, so renaming one changes its name() and any name-based mapping.
 */
enum class PumpStatus {

    /**
    Pump ready to accept fueling start
     */
    available,

    /**
     * Pump unavailable for all customers. Cannot start fueling.
     */
    unavailable,

    /**
     * Pump ready to proceed fueling as start by own customer.
     */
    waiting_for_payment,

    /**
     *      Invalid value received, either new variant or other issue
     */
    undefined
}
