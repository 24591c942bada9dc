package com.ixtatia.mycar.shared.helper.command

/**
 * Six command states; declaration order fixes each state's ordinal.
 */
enum class CarCommandState {
    STARTED,
    SUCCESS,
    ERROR,
    PROGRESS,
    PENDING,
    ABORTED
}
