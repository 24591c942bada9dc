/*
 * Declares a private function object taking no arguments and returning Unit.
 */
package com.ixtatia.mycar.data.remote

private class StolenVehicleHelpValidatePinAction : () -> Unit {
    override fun invoke() {
    }
}
