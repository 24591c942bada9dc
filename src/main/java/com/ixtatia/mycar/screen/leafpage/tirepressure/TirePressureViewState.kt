/*
 * Holds the tire pressure screen's state: one label per wheel and an info text.
 */
package com.ixtatia.mycar.screen.leafpage.tirepressure

class TirePressureViewState(
    val tireFrontLeft: TireLabel,
    val tireFrontRight: TireLabel,
    val tireRearLeft: TireLabel,
    val tireRearRight: TireLabel,
    val importantInfo: String
) {
    class TireLabel(val text: String, val isWarning: Boolean)
}
