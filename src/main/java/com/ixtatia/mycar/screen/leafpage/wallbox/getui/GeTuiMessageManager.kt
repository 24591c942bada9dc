/*
 * Process-wide singleton that forwards each incoming GeTuiMessage to every registered listener and
 * records the latest client id.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.getui

/**
 * 个推消息分发管理器
 */
object GeTuiMessageManager {
    private val listeners = mutableListOf<GeTuiMessageListener>()

    /**
     * Null until onReceiveGeTuiClientId runs; each later call overwrites it.
     */
    var clientId: String? = null

    fun addListener(listener: GeTuiMessageListener) {
        // Duplicates are not checked, so a listener added twice is called twice, and remove drops
        // only one entry.
        listeners.add(listener)
    }

    fun onReceiveGeTuiMessageData(message: GeTuiMessage) {
        if (listeners.size > 0) {
            listeners.forEach {
                it.onReceiveGeTuiMessageData(message)
            }
        }
    }

    fun onReceiveGeTuiClientId(clientId: String) {
        this.clientId = clientId
    }

    fun removeListener(listener: GeTuiMessageListener) {
        listeners.remove(listener)
    }
}
