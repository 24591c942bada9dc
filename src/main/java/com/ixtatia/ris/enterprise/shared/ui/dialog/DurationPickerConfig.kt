/*
 * Holds the labels, optional callbacks and minute step that configure a duration picker dialog
 * with a start and an end time.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

/**
 * Each callback defaults to null and minuteStep defaults to 1, so callers need to supply only the
 * labels.
 */
data class DurationPickerConfig(
    val title: String,
    val editTitle: String,
    val startTimeLabel: String,
    val endTimeLabel: String,
    val buttonNegativeLabel: String,
    val buttonPositiveLabel: String,
    val buttonDeleteLabel: String,
    val onNegativeDismiss: ((id: Int) -> Unit)? = null,
    val onPositiveDismiss: ((id: Int, startHr: Int, startMin: Int, endHr: Int, endMin: Int) -> Unit)? = null,
    val onDeleteDismiss: ((id: Int) -> Unit)? = null,
    val minuteStep: Int = 1
)
