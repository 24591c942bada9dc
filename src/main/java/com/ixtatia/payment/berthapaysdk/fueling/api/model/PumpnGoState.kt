package com.ixtatia.payment.berthapaysdk.fueling.api.model

/**
 * Enum with possible fueling states by PumpnGo
 */
enum class PumpnGoState {
    /**
     * With Moshi's default enum adapter, these names must match the fuelingStatus strings exactly.
     */
    fueling_process_initiated,
    payment_verification,
    payment_verified,
    payment_in_progress,
    payment_error,
    pumping_error,
    fueling_done,
    unknown
}
