package com.ixtatia.mbcarkit.business

/**
 * A request for the user's PIN, which commands that need it wait for.
 */
interface PinRequest {

    fun confirmPin(pin: String)

    /** The user gave no PIN; a request that needs no clean-up leaves this as it is. */
    fun cancel(cause: String?) = Unit
}

/**
 * Asks the user for the PIN and is told how the back end took it. The app hands one to
 * MBCarKit.init; without one, commands that need the PIN fail with PinInputCancelled.
 */
interface PinProvider {

    fun requestPin(pinRequest: PinRequest)

    /** The command sent with [pin] went through. */
    fun handlePinAccepted(pin: String): Boolean

    /** The back end refused [pin]; [attempts] are left. */
    fun handlePinInvalid(pin: String, attempts: Int): Boolean

    /** Too many wrong PINs: the user is blocked for [blockingTimeSeconds]. */
    fun handleUserBlocked(pin: String, attempts: Int, blockingTimeSeconds: Long): Boolean
}
