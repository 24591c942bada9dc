/*
 * A zero-argument callback whose invocation does nothing at all.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

internal object PresetControlConfigEmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
