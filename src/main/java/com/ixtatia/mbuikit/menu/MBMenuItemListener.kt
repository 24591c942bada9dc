/*
 * Callback that MenuManager invokes on every registered listener when a drawer item is clicked.
 */
package com.ixtatia.mbuikit.menu

interface MBMenuItemListener {
    fun onMenuItemClicked(item: MBMenuItem)
}
