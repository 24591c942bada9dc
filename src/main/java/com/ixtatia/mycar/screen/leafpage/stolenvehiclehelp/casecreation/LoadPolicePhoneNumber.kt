package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

/**
 * Call the API to get the phone number of the responsible police station
 */
internal suspend fun StolenVehicleHelpCaseBuilderViewModel.loadPolicePhoneNumber(finOrVin: String) {
    // Replaces any previously loaded number with the repository result.
    policePhoneNumber = stolenVehicleHelpRepository.loadPolicePhoneNumber(finOrVin)
}
