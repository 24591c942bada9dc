/*
 * Carries one speed alert violation for display: id, time, threshold, end time and optional
 * coordinates.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates

data class SpeedAlertUiModel(
        val id: String,
        val time: Long,
        val speedAlertTreshold: Int?,
        val speedAlertEndTime: Long?,
        val coordinate: GeoCoordinates?
)
