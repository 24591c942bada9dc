package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * How the buttons of a dialog are laid out: side by side or stacked.
 */
enum class DialogButtonOrientation {
    HORIZONTAL, VERTICAL
}
