/*
 * Three flat-runner tire states: no warning, warning, or go to workshop.
 */
package com.ixtatia.mycar.screen.leafpage.tirepressure

enum class TirePressureFlatRunnerState {
    NO_WARNING, WARNING, GO_TO_WORKSHOP
}
