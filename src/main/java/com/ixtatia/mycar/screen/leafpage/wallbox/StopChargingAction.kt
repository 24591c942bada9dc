/*
 * Function object that forwards the given request parameters unchanged to the view model's
 * stopCharging.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

internal class StopChargingAction(private val viewModel: WallBoxViewModel): Function1<Map<String, String>, Unit> {
    override fun invoke(params: Map<String, String>) {
        viewModel.stopCharging(params)
    }
}
