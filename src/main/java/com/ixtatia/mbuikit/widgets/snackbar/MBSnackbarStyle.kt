package com.ixtatia.mbuikit.widgets.snackbar

/**
 * The snackbar's background: the light primary one or the dark one.
 */
enum class MBSnackbarStyle {
    Primary, Dark
}
