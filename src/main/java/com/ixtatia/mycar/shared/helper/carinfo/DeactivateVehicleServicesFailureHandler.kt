/*
 * On any error, reports false to the optional callback and ignores the error itself.
 */
package com.ixtatia.mycar.shared.helper.carinfo

internal class DeactivateVehicleServicesFailureHandler(
    private val finishCallback: ((status: Boolean) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        finishCallback?.invoke(false)
    }
}
