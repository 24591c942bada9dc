/*
 * Local drive states, where FAILED also receives every API status the converter does not list.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model

enum class Status {
    READY,
    IN_PROGRESS,
    FAILED_RETRY_POSSIBLE_USER,
    FAILED_RETRY_POSSIBLE_OPERATOR,
    FAILED,
    COMPLETED,
    READY_FOR_PRODUCT_LIABILITY,
    DRIVE_IN_PROGRESS,
    CHECKED_OUT,
    OPERATOR_DRIVE_IN_PROGRESS
}
