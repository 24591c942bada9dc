/*
 * Links one violation to its time, its position and the customer or onboard fence involved.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel

data class CustomerFenceViolation(
    val violationid: Int?,
    val time: Int?,
    val coordinates: Coordinates?,
    val customerfence: CustomerFence?,
    val onboardfence: OnboardFence?
)
