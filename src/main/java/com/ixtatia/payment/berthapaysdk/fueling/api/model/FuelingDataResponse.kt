package com.ixtatia.payment.berthapaysdk.fueling.api.model

/**
 * The answer to starting a transaction or asking for its status.
 */
data class FuelingDataResponse(val data: FuelingData)
