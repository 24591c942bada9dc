package com.ixtatia.mbreachmekit.utils.extensions

import android.text.format.DateUtils
import com.ixtatia.mbreachmekit.domain.model.Message
import java.text.DateFormat
import java.util.Date

/**
 * The time of today's messages, the date of older ones; empty when the time is unknown.
 */
fun Message.smartTimeFormat(): String = when {
    time <= 0L -> ""
    DateUtils.isToday(time) -> DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(time))
    else -> DateFormat.getDateInstance(DateFormat.SHORT).format(Date(time))
}

fun List<Message>.unreadCount(): Int = count { !it.read }
