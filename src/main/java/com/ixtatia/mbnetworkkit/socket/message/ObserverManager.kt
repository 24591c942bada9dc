/*
 * notifyObservers reaches only the observers registered under exactly the given class, not under
 * its supertypes.
 */
package com.ixtatia.mbnetworkkit.socket.message

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the observers of each message type and hands them the messages of that type.
 */
class ObserverManager : Observables {

    private val observers = ConcurrentHashMap<Class<*>, CopyOnWriteArraySet<MessageObserver<*>>>()

    override fun <T> observe(clazz: Class<T>, observer: MessageObserver<T>) {
        observers.getOrPut(clazz) { CopyOnWriteArraySet() }.add(observer)
    }

    override fun <T> dispose(clazz: Class<T>, observer: MessageObserver<T>) {
        // A set stays in the map after its last observer is removed.
        observers[clazz]?.remove(observer)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> notifyObservers(clazz: Class<T>, message: ObservableMessage<T>) {
        // The copy-on-write set is iterated over a snapshot, so an observer may dispose itself
        // while it is being notified.
        observers[clazz]?.forEach { (it as MessageObserver<T>).onUpdate(message) }
    }
}
