/*
 * Mutable EV assistant control settings, which start disabled and loading with no error text.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

data class EvAssistantConfigParams(
    var isDisabled: Boolean = true,
    var isLoading: Boolean = true,
    var isChecked: Boolean = false,
    var errorContent: String = "")
