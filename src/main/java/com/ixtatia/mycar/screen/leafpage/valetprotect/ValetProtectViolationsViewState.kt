/*
 * Display state for a valet-protect violations view. The defaults describe an empty, inactive
 * view: no violations, no type, empty texts, the inactive header icon and the tertiary text
 * colour.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * Icon and text colour are vars that can change on an instance. Every other field changes only
 * through copy().
 */
data class ValetProtectViolationsViewState(
    val showViolationsConfig: AdditionalControlConfig = AdditionalControlConfig(),
    val showLastViolation: Boolean = false,
    val violations: List<ValetprotectViolation> = listOf(),
    var violationIcon: Int = R.drawable.ic_valetprotect_header_inactive,
    val violationType: ValetprotectViolationType? = null,
    val violationHeaderText: String = "",
    val carLeftTime: String = "",
    var valetProtectTextColor: Int = R.color.mb_text_color_tertiary,
    val violationStateText: String = ""
)
