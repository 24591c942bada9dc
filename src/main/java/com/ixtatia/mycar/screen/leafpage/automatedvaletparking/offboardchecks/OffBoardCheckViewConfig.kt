/*
 * Holds one check's display config: nullable label, a warning flag that defaults to false, and an
 * optional error code.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

data class OffBoardCheckViewConfig(
    var label: String?,
    var isWarning: Boolean = false,
    var errorCode: String? = null)
