/*
 * Keeps the latest state object for each screen tag and notifies the observers registered for that
 * tag whenever it is marked shown or hidden. Both setters set the flag, store the instance,
 * replacing any earlier one with the same tag, and then notify synchronously, so observers read
 * the updated flag. Observers may register before any screen with their tag exists, and an unknown
 * tag reads as not shown.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

class MapScreenStateHandler {

    private val screens: MutableMap<String, MapScreen> = mutableMapOf()
    private val screenObservers: MutableMap<String, MutableList<ScreenStateObserver>> = mutableMapOf()

    fun setScreenShown(screen: MapScreen) {
        val tag = screen.tag
        screen.isScreenShown = true
        screens[tag] = screen
        notifyScreenStateObservers(screen)
    }

    fun setScreenHidden(screen: MapScreen) {
        val tag = screen.tag
        screen.isScreenShown = false
        screens[tag] = screen
        notifyScreenStateObservers(screen)
    }

    fun registerForScreenStateChanges(observer: ScreenStateObserver, vararg tags: String) = tags.forEach { tag ->
        registerForScreenStateChanges(tag, observer)
    }

    private fun registerForScreenStateChanges(tag: String, observer: ScreenStateObserver) {
        // An observer is added only when absent, so registering twice does not mean two
        // notifications; a tag with no list gets a new one.
        if (screenObservers[tag]?.contains(observer) == false) {
            screenObservers[tag] = screenObservers[tag]?.apply { add(observer) } ?: mutableListOf(observer)
        } else if (screenObservers[tag] == null) {
            screenObservers[tag] = mutableListOf(observer)
        }
    }

    fun unregisterFromScreenStateChanges(observer: ScreenStateObserver, vararg tags: String) = tags.forEach { tag ->
        unregisterFromScreenStateChanges(tag, observer)
    }

    private fun unregisterFromScreenStateChanges(tag: String, observer: ScreenStateObserver) {
        screenObservers[tag]?.remove(observer)
    }

    fun isScreenShown(tag: String) = screens[tag]?.isScreenShown ?: false

    fun getScreenDetails(tag: String) = screens[tag]

    /**
     * This also drops every observer, so they must register again after clearing.
     */
    fun clearMapScreenStateCache() {
        screens.clear()
        screenObservers.clear()
    }

    private fun notifyScreenStateObservers(screen: MapScreen) {
        screenObservers[screen.tag]?.forEach {
            it.onScreenUpdated(screen)
        }
    }
}
