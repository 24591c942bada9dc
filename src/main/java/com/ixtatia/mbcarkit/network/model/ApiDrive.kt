package com.ixtatia.mbcarkit.network.model

/** The kind of drive of an automated valet parking booking, as the back end names it. */
enum class ApiDriveType { DROP_OFF, PICK_UP }

/** The state of an automated valet parking drive, as the back end names it. */
enum class ApiDriveStatus {
    READY,
    READY_FOR_PRODUCT_LIABILITY,
    IN_PROGRESS,
    DRIVE_IN_PROGRESS,
    OPERATOR_DRIVE_IN_PROGRESS,
    COMPLETED,
    CHECKED_OUT,
    FAILED,
    FAILED_RETRY_POSSIBLE_USER,
    FAILED_RETRY_POSSIBLE_OPERATOR
}
