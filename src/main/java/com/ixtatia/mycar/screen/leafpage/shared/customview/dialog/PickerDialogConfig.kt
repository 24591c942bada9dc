/*
 * Builds an InfoDialogConfig with no message, adding an optional title icon resource and the
 * picker's row labels, whose order sets each index.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialog

import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

class PickerDialogConfig(
    title: String,
    buttonNegativeLabel: String,
    buttonPositiveLabel: String,
    val titleIcon: Int? = null,
    val displayedValues: Array<String>
) : InfoDialogConfig(title, null, buttonNegativeLabel, buttonPositiveLabel)
