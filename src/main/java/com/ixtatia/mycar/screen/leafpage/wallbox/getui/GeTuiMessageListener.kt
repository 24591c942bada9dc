/*
 * Callback contract for receiving GeTuiMessage data from the dispatcher.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.getui

interface GeTuiMessageListener {
    fun onReceiveGeTuiMessageData(message: GeTuiMessage)
}
