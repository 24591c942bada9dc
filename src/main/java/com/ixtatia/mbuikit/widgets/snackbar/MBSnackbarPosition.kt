/*
 * Whether the snackbar appears at the top or the bottom.
 */
package com.ixtatia.mbuikit.widgets.snackbar

enum class MBSnackbarPosition {
    Top, Bottom
}
