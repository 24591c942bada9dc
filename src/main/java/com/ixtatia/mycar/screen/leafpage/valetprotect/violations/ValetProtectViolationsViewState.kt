package com.ixtatia.mycar.screen.leafpage.valetprotect.violations

/**
 * The ViewState for the ValetProtect Violations screen.
 */
data class ValetProtectViolationsViewState(
    val sampleText: String = ""
)
