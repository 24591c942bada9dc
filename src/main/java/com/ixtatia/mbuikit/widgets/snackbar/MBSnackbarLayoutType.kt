package com.ixtatia.mbuikit.widgets.snackbar

/**
 * How the snackbar arranges its icon, text and action: one or two lines beside the action, up to
 * four lines with icon and action at the top (Stacked), or the text across the whole width with the
 * action below it (Extended).
 */
enum class MBSnackbarLayoutType {
    SingleLine, TwoLines, Stacked, Extended
}
