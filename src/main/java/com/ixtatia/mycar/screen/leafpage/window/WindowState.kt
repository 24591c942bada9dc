/*
 * Lists the states a window can show; WindowsControl starts every window at NO_VALUE.
 */
package com.ixtatia.mycar.screen.leafpage.window

enum class WindowState {
    OPENED, RUNNING, VENTILATE, CLOSED, NO_VALUE, INVALID
}
