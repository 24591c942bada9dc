/*
 * Adds a 24-hour flag, makes both button labels required, and leaves content and callbacks null.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

class TimePickerDialogConfig(
    title: String,
    buttonNegativeLabel: String,
    buttonPositiveLabel: String,
    val is24HourFormat: Boolean,
) : InfoDialogConfig(title = title, buttonNegativeLabel = buttonNegativeLabel, buttonPositiveLabel = buttonPositiveLabel)
