package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mbappfamily.app.MBAppFamily

/**
 * Call the API to get the phone number of the responsible SOC
 */
internal suspend fun StolenVehicleHelpCaseBuilderViewModel.loadSocPhoneNumber(finOrVin: String) {
    // The country code comes from the user's locale settings, not from the vehicle.
    stolenVehicleHelpRepository.loadSocPhoneNumber(
        MBAppFamily.userLocaleSettings().countryCode, finOrVin
    ).let { response ->
        socPhoneNumber = response
    }
}
