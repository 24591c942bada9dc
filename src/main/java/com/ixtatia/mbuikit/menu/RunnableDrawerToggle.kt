/*
 * Adds a one-shot hook to the drawer toggle: set postAction before closing the drawer, and the
 * close callback takes it, clears it and runs it, so each action set fires at most once.
 */
package com.ixtatia.mbuikit.menu

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Drawer toggle that runs [postAction] once the drawer has closed.
 */
class RunnableDrawerToggle(
    activity: Activity,
    drawerLayout: DrawerLayout,
    toolbar: Toolbar,
    @StringRes openDrawerContentDescRes: Int,
    @StringRes closeDrawerContentDescRes: Int
) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {

    var postAction: (() -> Unit)? = null

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        // Cleared before it runs, so an action that sets postAction again is kept for the next
        // close rather than wiped afterwards.
        val action = postAction
        postAction = null
        action?.invoke()
    }
}
