/*
 * One page of charging history: paging info, totals, and nullable lists of monthly summaries and
 * details.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingDetail

data class ChargingDetailWrapper(
    val pageNo: Int,
    val pageSize: Int,
    val ciamId: String,
    val totalEnergy: Double,
    val totalDuration: Float,
    val monthlySummaries: List<MonthlySummary>?,
    val chargingDetails: List<ChargingDetail>?
)
