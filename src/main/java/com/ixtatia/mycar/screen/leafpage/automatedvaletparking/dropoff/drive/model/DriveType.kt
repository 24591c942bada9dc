/*
 * Tells whether a valet drive drops the car off or picks it up.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model

enum class DriveType {
    DROP_OFF, PICK_UP
}
