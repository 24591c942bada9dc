package com.ixtatia.mbrs.sendtocar.model

import android.os.Parcelable
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarCapability
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarPrecondition
import kotlinx.parcelize.Parcelize

/** A vehicle of the user with what it can receive and what it still needs before it can. */
@Parcelize
data class VehicleWithCapabilities(
    val finOrVin: String,
    val modelName: String?,
    val licensePlate: String?,
    val capabilities: List<SendToCarCapability>,
    val preconditions: List<SendToCarPrecondition>
) : Parcelable {
    /** Whether the back end can send a single place to this vehicle. */
    val isPoiViaBeSupported: Boolean get() = capabilities.contains(SendToCarCapability.SINGLE_POI_BACKEND)
}
