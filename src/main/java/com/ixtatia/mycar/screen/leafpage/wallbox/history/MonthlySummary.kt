package com.ixtatia.mycar.screen.leafpage.wallbox.history

/**
 * 充电统计信息 Entity
 */
data class MonthlySummary(
    val month: String,
    val power: Double,
    val duration: Float
)
