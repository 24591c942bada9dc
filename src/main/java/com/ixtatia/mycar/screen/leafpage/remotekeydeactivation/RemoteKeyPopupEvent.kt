/*
 * Bundles three Int values for a popup that has one neutral button.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

data class RemoteKeyPopupEvent (
    val title: Int,
    val message: Int,
    val neutralBtn: Int
)
