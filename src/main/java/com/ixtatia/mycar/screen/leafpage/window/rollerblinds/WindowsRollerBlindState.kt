/*
 * Per-blind open or closed state, each carrying the icon that shows it.
 */
package com.ixtatia.mycar.screen.leafpage.window.rollerblinds

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R

enum class WindowsRollerBlindState(@DrawableRes val drawableRes: Int) {
    OPEN(R.drawable.ic_window_rollerblind_open),
    CLOSED(R.drawable.ic_window_rollerblind_closed)
}
