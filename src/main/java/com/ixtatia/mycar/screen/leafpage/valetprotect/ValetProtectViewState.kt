/*
 * Immutable screen state combining violations, the protect item, location status and status-line
 * configuration; every part defaults to its no-argument constructor, so ValetProtectViewState() is
 * valid.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

data class ValetProtectViewState(
    val valetProtectViolationsViewState: ValetProtectViolationsViewState = ValetProtectViolationsViewState(),
    val valetProtectItemViewState: ValetProtectItemViewState = ValetProtectItemViewState(),
    val valetProtectLocationState: LocationState = LocationState(),
    val statusLineConfig: StatusLineConfig = StatusLineConfig(),
)
