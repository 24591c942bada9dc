/*
 * Wraps a callback as a no-argument function object that runs it.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

internal class OpenGeofencingAction(private val showGeofencing: () -> Unit) : () -> Unit {
    override fun invoke() {
        showGeofencing()
    }
}
