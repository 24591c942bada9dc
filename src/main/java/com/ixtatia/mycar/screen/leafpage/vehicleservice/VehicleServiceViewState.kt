package com.ixtatia.mycar.screen.leafpage.vehicleservice

import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * Data class which manages view states for car service.
 */
data class VehicleServiceViewState(
    val nextServiceTextTop: String = "",
    val nextServiceTextMiddle: String? = null,
    val nextServiceTextBottom: String? = null,
    val nextServiceState: NextServiceConfig.State = NextServiceConfig.State.UNKNOWN,
    val isNextServiceWarning: Boolean = false,
    val isArrangeAppointmentVisible: Boolean = false,
    val arrangeAppointmentAlternativeText: String = "",
    val additionalControlConfigs: List<AdditionalControlConfig> = emptyList(),
    val vehicleImage: VehicleImage? = null
)
