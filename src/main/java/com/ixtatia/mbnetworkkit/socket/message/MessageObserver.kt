/*
 * Gets the socket messages of type T from ObserverManager.notifyObservers.
 */
package com.ixtatia.mbnetworkkit.socket.message

interface MessageObserver<T> {
    fun onUpdate(observableMessage: ObservableMessage<T>)
}
