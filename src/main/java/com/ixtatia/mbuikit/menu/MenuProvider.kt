package com.ixtatia.mbuikit.menu

/**
 * Supplies the items of the navigation drawer and keeps which one is selected. Observers are told
 * when the items change.
 */
abstract class MenuProvider {

    abstract val menuItems: List<MBMenuItem>

    var currentSelectedItem: MBMenuItem? = null
        private set

    private val observers = mutableListOf<MenuItemObserver>()

    fun selectItem(item: MBMenuItem) {
        currentSelectedItem?.isSelected?.set(false)
        item.isSelected.set(true)
        currentSelectedItem = item
    }

    fun addMenuItemObserver(observer: MenuItemObserver) {
        observers.add(observer)
    }

    fun removeMenuItemObserver(observer: MenuItemObserver) {
        observers.remove(observer)
    }

    protected fun notifyMenuItemsChanged() {
        observers.toList().forEach { it.onMenuItemsChanged(menuItems) }
    }
}
