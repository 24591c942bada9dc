/*
 * Supplies localized strings for the wall box register screen from the given context: a
 * placeholder for unknown values and the reminder dialog title.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.register

import android.content.Context

import com.ixtatia.mycar.R

class WallBoxRegisterViewMapper(private val context: Context) {

    fun mapTextUnknown(): String {
        return context.getString(R.string.placeholder_value)
    }

    fun getRemindDialogTitle(): String {
        return context.getString(R.string.mystar_leafpage_wallbox_infopopup_remind_title)
    }
}
