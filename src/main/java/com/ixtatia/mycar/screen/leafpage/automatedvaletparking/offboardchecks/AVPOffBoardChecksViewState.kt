/*
 * Bundles ten nullable check configs into one data-class view state, so two states compare equal
 * when all their fields match.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

/**
 * The first four fields are var and can be changed in place; the other six are val and change only
 * through copy.
 */
data class AVPOffBoardChecksViewState(
    var vehicleLockStatus: OffBoardCheckViewConfig? = null,
    var windowStatus: OffBoardCheckViewConfig? = null,
    var sunroofStatus: OffBoardCheckViewConfig? = null,
    var rooftopStatus: OffBoardCheckViewConfig? = null,
    val doorsStatus: OffBoardCheckViewConfig? = null,
    val hoodStatus: OffBoardCheckViewConfig? = null,
    val trunkStatus: OffBoardCheckViewConfig? = null,
    val ignitionStatus: OffBoardCheckViewConfig? = null,
    val parkBrakeStatus: OffBoardCheckViewConfig? = null,
    val tirePressureStatus: OffBoardCheckViewConfig? = null)
