/*
 * Describes a vehicle by identifier, plate and paint, all nullable; Paint holds code and
 * description.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

data class Vehicle(
        val finOrVin: String?,
        val licensePlateNumber: String?,
        val paint: Paint?) {

    data class Paint(val code: String?, val description: String?)
}
