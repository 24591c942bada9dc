/*
 * Display strings for the personal-details confirmation step; any field may be null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

data class ConfirmationStepSecondViewState(
    val name: String?,
    val birthday: String?,
    val countryOfResidence: String?,
    val preferredLanguage: String?
)
