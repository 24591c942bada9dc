/*
 * Data for one expandable row: a title, an optional value and sub-items; an empty list keeps the
 * row closed.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class ExpandableControlConfig(
    val title: String,
    val value: String? = null,
    val expandControlItems: List<AdditionalControlConfig> = emptyList()
)
