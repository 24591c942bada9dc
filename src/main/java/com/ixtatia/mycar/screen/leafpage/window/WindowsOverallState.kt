/*
 * Lists seven overall window states, including separate NO_VALUE and INVALID values.
 */
package com.ixtatia.mycar.screen.leafpage.window

enum class WindowsOverallState {
    OPEN, CLOSED, COMPLETELY_OPEN, AIRING, RUNNING, NO_VALUE, INVALID
}
