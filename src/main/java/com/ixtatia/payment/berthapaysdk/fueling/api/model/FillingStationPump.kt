package com.ixtatia.payment.berthapaysdk.fueling.api.model

/**
 * One pump of a filling station: id is the number written on the pump, title is what the
 * screens show.
 */
data class FillingStationPump(
    val id: String,
    val title: String,
    val status: PumpStatus
)
