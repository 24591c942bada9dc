/*
 * Extensions on Context that pick label colors from a warning flag and open calendar screens
 * through intents. Every launch goes through startActivitySave, which catches
 * ActivityNotFoundException and logs it, so a missing target app does not crash the caller.
 */
package com.ixtatia.mycar.shared.extension

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R

fun Context.mapToBackgroundWarningColor(warning: Boolean): Int {
    return when (warning) {
        false -> ContextCompat.getColor(this, R.color.transparent)
        true -> ContextCompat.getColor(this, R.color.transparent)
    }
}

/**
 * false resolves to label_ok and true resolves to label_warning.
 */
fun Context.mapToTextWarningColor(warning: Boolean): Int =
    when (warning) {
        false -> ContextCompat.getColor(this, R.color.label_ok)
        true -> ContextCompat.getColor(this, R.color.label_warning)
    }

/**
 * Only ActivityNotFoundException is caught, so any other exception from startActivity still
 * propagates to the caller.
 */
fun Context.startActivitySave(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        MBLoggerKit.e("No Activity fore intent $intent", throwable = e)
    }
}

fun Context.openCalendar() {
    Intent().also {
        val calendarApp = "com.google.android.calendar"
        val calendarActivity = "com.android.calendar.LaunchActivity"
        // An explicit component names one package and activity, so the intent resolves only when
        // that exact app is installed.
        it.component = ComponentName(calendarApp, calendarActivity)
    }.also {
        startActivitySave(it)
    }
}

fun Context.addCalendarAppointment() {
    Intent(Intent.ACTION_EDIT).also {
        // ACTION_EDIT with the event item MIME type asks a calendar app to open its editor for a
        // new event. No extras are set, so nothing is prefilled.
        it.type = "vnd.android.cursor.item/event"
    }.also {
        startActivitySave(it)
    }
}

fun Context.editCalendarAppointment(eventId: String) {
    Intent(Intent.ACTION_VIEW).also { intent ->
        val uri = CalendarContract.Events.CONTENT_URI
        val builder = uri.buildUpon()
        // The id becomes the last path segment of the events content URI, so eventId "42" yields
        // that URI ending in /42, which ACTION_VIEW then opens.
        builder.appendPath(eventId)
        intent.data = builder.build()
    }.also {
        startActivitySave(it)
    }
}
