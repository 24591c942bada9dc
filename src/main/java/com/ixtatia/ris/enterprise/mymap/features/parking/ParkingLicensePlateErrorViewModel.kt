/*
 * Sends a new license plate for the currently selected vehicle to the vehicle service, along with
 * the user's country code, once a refreshed access token is available.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.MBIngressKit

class ParkingLicensePlateErrorViewModel: ViewModel() {
    /**
     * The selected vehicle is read only after the token refresh completes; if none is selected at
     * that point, nothing is sent.
     */
    fun updateLicensePlate(newLicense: String) {
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                MBCarKit.selectedFinOrVin()?.let { vin ->
                    MBCarKit.vehicleService()
                        .updateLicensePlate(token.accessToken, MBAppFamily.userLocaleSettings().countryCode, vin, newLicense)
                }
            }
    }
}
