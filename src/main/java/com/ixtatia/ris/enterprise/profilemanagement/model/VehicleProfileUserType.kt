/*
 * Lists a user's relation to a vehicle profile, each with a fixed integer value.
 */
package com.ixtatia.ris.enterprise.profilemanagement.model

enum class VehicleProfileUserType(val value: Int) {
    NOT_CONNECTED(0),
    MASTER_USER(1),
    SUB_USER(2)
}
