/*
 * Immutable value holder for seven optional text fields describing a vehicle case.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact

data class SupportContactOverviewViewState(
    val tan: String?,
    val licensePlate: String?,
    val birthday: String?,
    val vinOrFin: String?,
    val caseId: String?,
    val vehicleModel: String?,
    val color: String?
)
