package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * PRIMARY shows an [com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton], SECONDARY an
 * [com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton].
 */
enum class DialogButtonStyle {
    PRIMARY, SECONDARY
}
