package com.ixtatia.mycar.shared.helper.command

/**
 * Four error kinds; a when over them can be exhaustive.
 */
enum class BaseCommandError {
    FAILED,
    OVERWRITTEN,
    TIMEOUT,
    REJECTED
}
