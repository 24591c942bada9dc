/*
 * Holds every text and number the eco-score screen shows, built whole on each status update;
 * partData lists three sub-scores in free-wheel, constant, acceleration order.
 */
package com.ixtatia.mycar.screen.leafpage.eco

data class EcoScoreViewState(
    val scoreType: String, // Score From Start / Total Score
    val scoreTypeValue: String, // Value
    val scoreTypeUnit: String, // Unit
    val accelerationTip: String,
    val balanceTip: String,
    val coastingTip: String,
    val accelerationTipDialogTitle: String,
    val balanceTipDialogTitle: String,
    val coastingTipDialogTitle: String,
    val accelerationDialogContent: String,
    val balanceTipDialogContent: String,
    val coastingTipDialogContent: String,
    val partData: List<Int>
)
