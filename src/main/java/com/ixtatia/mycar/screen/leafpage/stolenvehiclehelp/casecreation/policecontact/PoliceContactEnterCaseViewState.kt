/*
 * Holds the single footnote string the enter-case fragment shows.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

data class PoliceContactEnterCaseViewState(
    val footnote: String
)
