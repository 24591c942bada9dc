/*
 * Shows or dismisses a single location dialog depending on whether the location service is
 * disabled, and runs the recovery path when the user accepts. onEvent records the fine-location
 * permission state in an instance field, and tryResolveError, called from the positive button,
 * reads that field to choose between a Play services settings check and a permission request or
 * the app settings screen. A flag in the companion object lets the first permission request in the
 * process go through directly. Calling tryResolveError before onEvent leaves the permission field
 * false, so it takes the permission branch.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * A serviceDisabled value of true means the dialog should be shown; false means any dialog already
 * showing should be dismissed.
 */
class LocationServiceEvent(val serviceDisabled: Boolean) {

    /**
     * Texts supplied by the caller; each title and message pair is picked by whether fine-location
     * permission is granted.
     */
    data class LocationServiceDialogConfig(
        val titleLocationDeactivated: String,
        val titlePermissionMissing: String,
        val messageLocationDeactivated: String,
        val messagePermissionMissing: String,
        val permissionPositiveButtonText: String,
        val permissionNegativeButtonText: String
    )

    companion object {
        /**
         * Intervals in milliseconds.
         */
        const val INTERVAL: Long = 10000
        const val FASTEST_INTERVAL: Long = 5000
        /**
         * The same request code is used for the settings resolution, the permission request and
         * the app settings screen, so results from all three come back under one code.
         */
        const val REQUEST_CHECK_SETTINGS = 0x2A
        /**
         * Tag used to find a dialog that is already showing, so that at most one is displayed.
         */
        const val LOCATION_POPUP_TAG = "LOCATION_SERVICE_POP_PUP"

        /**
         * Whether the permission has been requested since the process started.
         */
        private var permissionRequested = false
    }

    /**
     * Written by onEvent and read by tryResolveError; it stays false until onEvent has run.
     */
    private var hasLocationPermission = false

    fun onEvent(
        parentFragmentManager: FragmentManager,
        activity: Activity,
        onDeclined: () -> Unit = {},
        config: LocationServiceDialogConfig
    ) {
        hasLocationPermission = activity.checkSelfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)

        val locationPopUp = parentFragmentManager.findFragmentByTag(LOCATION_POPUP_TAG) as? DialogFragment

        if (serviceDisabled) {
            // Returns without replacing a dialog already on screen, so repeated disabled events
            // don't stack dialogs.
            if (locationPopUp != null) return

            val dialog = MBDialogFragment.Builder().apply {
                withTitle(
                    if (hasLocationPermission) config.titleLocationDeactivated
                    else config.titlePermissionMissing
                )

                withMessage(
                    if (hasLocationPermission) config.messageLocationDeactivated
                    else config.messagePermissionMissing
                )

                // With permission granted, the positive button uses the shared okay string;
                // otherwise it uses the caller's permission text.
                val positiveButtonTitle = if (hasLocationPermission) {
                    activity.getString(R.string.okay)
                } else {
                    config.permissionPositiveButtonText
                }

                withPositiveButton(positiveButtonTitle) {
                    tryResolveError(activity)
                }

                withNegativeButton(config.permissionNegativeButtonText) {
                    onDeclined.invoke()
                }
            }.build()

            dialog.show(parentFragmentManager, LOCATION_POPUP_TAG)
        } else {
            // A non-disabled event clears the dialog if one is found, and does nothing otherwise.
            locationPopUp?.dismiss()
        }
    }

    /**
     * Checks current location settings and offers a resolution if they are unsatisfactory,
     * or asks for the location permission if it is missing.
     */
    fun tryResolveError(activity: Activity) {
        if (hasLocationPermission) {
            // Builds a high-accuracy request with updates every 10 s and none faster than 5 s,
            // then checks whether the device settings satisfy it.
            LocationRequest.create()?.let { locationRequest ->
                with(locationRequest) {
                    interval = INTERVAL
                    fastestInterval = FASTEST_INTERVAL
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }

                LocationServices
                    .getSettingsClient(activity)
                    .checkLocationSettings(
                        LocationSettingsRequest
                            .Builder()
                            .addLocationRequest(locationRequest)
                            .build()
                    )
                    .addOnFailureListener { exception ->
                        if (exception is ResolvableApiException) {
                            // Only resolvable failures open the system resolution dialog; its
                            // result returns to the activity under REQUEST_CHECK_SETTINGS, while
                            // other failures and successes are not handled here.
                            try {
                                exception.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                            } catch (error: IntentSender.SendIntentException) {
                                MBLoggerKit.w(error.message.toString())
                            }
                        }
                    }
            }
        } else {
            // Asks directly on the first attempt in this process, or whenever the system says a
            // rationale should be shown; otherwise the user is sent to the app's details settings
            // page to grant the permission there.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || !permissionRequested
            ) {
                permissionRequested = true
                activity.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_CHECK_SETTINGS
                )
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI points the settings screen at this app rather than at a
                    // general list.
                    data = Uri.fromParts("package", activity.packageName, null)
                }

                ActivityCompat.startActivityForResult(
                    activity,
                    intent,
                    REQUEST_CHECK_SETTINGS,
                    null
                )
            }
        }
    }
}
