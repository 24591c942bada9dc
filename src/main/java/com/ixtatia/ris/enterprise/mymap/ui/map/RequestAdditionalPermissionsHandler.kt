/*
 * Handles the outcome of an additional permission request. It first has the fragment check whether
 * device location is available, then schedules a delayed check on the map container's message
 * queue. If the container is not found, nothing is scheduled.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.Context
import android.widget.FrameLayout
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermissionState

internal class RequestAdditionalPermissionsHandler(
    private val fragment: MapFragment,
    private val context: Context
) :
    (Boolean, Array<AppPermissionState>) -> Unit {
    override fun invoke(granted: Boolean, states: Array<AppPermissionState>) {
        fragment.checkDeviceLocationAvailable(context)
        // After a short delay, shows the GPS service dialog if location services are off and the info was not shown yet
        fragment.requireView().findViewById<FrameLayout>(R.id.mapContainer)
            ?.let { mapContainer ->
                mapContainer.postDelayed({
                    // Shows the dialog only when no GPS permission request is still needed, the
                    // provider reports location as disabled (a null value does not count), and the
                    // info was not shown before.
                    if ((!fragment.gpsPermissionRequestNeeded(context)) && fragment.locationProvider.locationProviderEnabled.value == false && !fragment.locationInfoStateStorage.wasDeviceLocationServiceInfoAlreadyShown()) {
                        fragment.mayShowGpsServiceDeactivatedDialog(context)
                    }
                }, 500)
            }
    }
}
