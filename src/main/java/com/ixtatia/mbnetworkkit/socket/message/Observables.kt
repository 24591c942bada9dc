package com.ixtatia.mbnetworkkit.socket.message

/**
 * Where observers register for the messages of one type that the socket connection delivers.
 */
interface Observables {

    fun <T> observe(clazz: Class<T>, observer: MessageObserver<T>)

    fun <T> dispose(clazz: Class<T>, observer: MessageObserver<T>)
}
