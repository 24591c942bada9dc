/*
 * Runs a stored no-argument success callback as a suspend call.
 */
package com.ixtatia.mycar.data

private class UpdateVehiclePaintInlinedLambda(
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        onSuccess()
    }
}
