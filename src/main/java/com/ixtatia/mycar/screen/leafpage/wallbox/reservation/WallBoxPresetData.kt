/*
 * Mutable state bundle with a default for every field. All fields are var, so callers change it in
 * place, and as a data class it gets equals, copy and toString over every field.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.reservation

data class WallBoxPresetData(
    var selectInitTime: Long = 0,
    var selectResultTime: Long = 0,
    var todayDayStart: Int = 0,
    var todayHourStart: Int = 0,
    var todayMinStart: Int = 0,
    var tomorrowHourEnd: Int = 0,
    var tomorrowMinEnd: Int = 0,
    var isToday: Boolean = true,
    var isDayChanged: Boolean = false,
    var dayOffset: Int = 0,
    var hourOffset: Int = 0,
    var minuteOffset: Int = 0,
    var dayPos: Int = 0,
    var hourPos: Int = 0,
    var minutePos: Int = 0,
    var lastDayPos: Int = -1,
    var lastHourPos: Int = -1,
    var lastMinutepos: Int = -1,
    var hourList: List<String> = arrayListOf(),
    var minList: List<String> = arrayListOf(),
    var dayList: List<String> = arrayListOf()
)
