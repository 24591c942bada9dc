package com.ixtatia.mbuikit.menu

/**
 * Routes the clicks on menu items to the registered listeners, i.e. the menu activity that is
 * resumed.
 */
object MenuManager {

    private val observers = mutableListOf<MBMenuItemListener>()

    fun registerObserver(observer: MBMenuItemListener) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun unregisterObserver(observer: MBMenuItemListener) {
        observers.remove(observer)
    }

    fun onMenuItemClicked(item: MBMenuItem) {
        observers.toList().forEach { it.onMenuItemClicked(item) }
    }
}
