/*
 * Wraps the view model's deregistration as a function object that forwards request parameters
 * unchanged.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

internal class DeregisterWallBoxAction(private val viewModel: WallBoxViewModel) : Function1<Map<String, String>, Unit> {
    override fun invoke(params: Map<String, String>) {
        viewModel.deregisterWallBox(params)
    }
}
