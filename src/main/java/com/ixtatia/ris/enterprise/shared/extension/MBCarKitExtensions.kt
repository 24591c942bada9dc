/*
 * Opens the service activation overview for the vehicle that is currently selected.
 */
package com.ixtatia.ris.enterprise.shared.extension

import android.content.Context
import com.ixtatia.mbappfamily.serviceactivation.ServiceActivationActivity
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity

fun MBCarKit.openServiceActivationOverview(context: Context,
                                           buttonType: MBToolbarActivity.ButtonType = MBToolbarActivity.ButtonType.CLOSE) {
    // Without a selected FIN or VIN, an empty identifier is looked up. If the lookup returns null,
    // no screen opens.
    loadVehicleByVin(selectedFinOrVin() ?: "")?.let {
        ServiceActivationActivity.startOverview(context, it, buttonType)
    }
}
