/*
 * Three seat rows, front to back, that temperature zones are grouped into.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature.extension

enum class TemperatureSeatRow {
    FIRST,
    SECOND,
    THIRD
}
