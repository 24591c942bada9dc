package com.ixtatia.ris.enterprise.shared.ui

import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

/**
 * Allow multiple viewmodels to share an event bus.
 */
object NavigationEventHub {
    /**
     * One app-wide instance, so every observer sees events posted by any view model.
     */
    val navigationEvent: MutableLiveEvent<NavigationEvent> = MutableLiveEvent()
}
