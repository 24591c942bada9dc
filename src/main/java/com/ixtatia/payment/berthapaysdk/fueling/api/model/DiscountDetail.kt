package com.ixtatia.payment.berthapaysdk.fueling.api.model

/**
 * Reasons reported for a discount; Other covers every remaining case.
 */
enum class DiscountDetail {
    YearlyLimitReached,

    FullyApplied,

    /** Any reason other than [YearlyLimitReached] or [FullyApplied]. */
    Other
}
