/*
 * Callbacks for the host of a date-time dialog, keyed by dialog id.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import java.util.Date

interface DateTimePicker {
    fun onPickDateTime(selectedDate: Date, dialogId: Int)

    fun onCancelSelectDateDialog(dialogId: Int)

    fun onNeutralSelectDateDialog(dialogId: Int)
}
