package com.ixtatia.mycar.screen.leafpage.eco

import com.ixtatia.mbcarkit.business.model.vehicle.EcoScore

/**
 * View state for [EcoHomeDialog] view
 */
data class EcoHomeViewState(
    val ecoScore: EcoScore
)
