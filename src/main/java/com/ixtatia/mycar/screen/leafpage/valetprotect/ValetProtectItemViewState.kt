/*
 * Immutable display state for the valet protect item. Every field has a default, so a bare
 * constructor call gives an inactive item with radio buttons hidden, the SMALL radius in
 * kilometres and no radio values.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit

/**
 * As a data class, changes are made with copy(), which keeps every field that is not named.
 */
data class ValetProtectItemViewState(
        val ignitionOnConfig: AdditionalControlConfig = AdditionalControlConfig(),
        val ignitionOffConfig: AdditionalControlConfig = AdditionalControlConfig(),
        val vehicleRadiusConfig: AdditionalControlConfig = AdditionalControlConfig(),
        val previewOnMapConfig: AdditionalControlConfig = AdditionalControlConfig(),
        val rawRadiusValueConfig: AdditionalControlConfig = AdditionalControlConfig(),
        val isValidProtectActive: Boolean = false,
        val showRadioButtons: Boolean = false,
        val valetProtectRadius: ValetProtectRadius = ValetProtectRadius.SMALL,
        val radiusUnit: DistanceUnit = DistanceUnit.KM,
        val radioButtonValues: Triple<ValueWithUnit, ValueWithUnit, ValueWithUnit>? = null
)
