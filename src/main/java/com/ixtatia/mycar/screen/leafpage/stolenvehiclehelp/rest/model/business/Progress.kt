/*
 * Names the steps a theft case's progress log records; ProgressLog pairs each one with a
 * ProgressStatus.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

enum class Progress {
    CAR_FOUND_BY_SOC,
    CAR_NOT_FOUND_BY_SOC,
    CAR_TRACKED_BY_SOC,
    CRN_SUBMITTED_BY_USER,
    DATA_TRANSFER_TO_SOC,
    THEFT_CANCELLED_BY_SOC,
    THEFT_CREATED_IN_SOC_SYSTEMS,
    THEFT_INITIATED_IN_APP
}
