package com.ixtatia.mycar.screen.shared.model

/**
 * Class containing a value with unit, so it can be translated and displayed on UI
 */

data class ValueWithUnit(
        val value: String = "",
        val unitType: Enum<*>,
        val isNoValue: Boolean = false,
        var isWarningValue: Boolean = false)
