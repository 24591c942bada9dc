/*
 * Callback that a MenuProvider invokes with its full current item list from
 * notifyMenuItemsChanged.
 */
package com.ixtatia.mbuikit.menu

interface MenuItemObserver {
    fun onMenuItemsChanged(items: List<MBMenuItem>)
}
