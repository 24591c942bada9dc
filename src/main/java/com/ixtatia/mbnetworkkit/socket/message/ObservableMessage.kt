package com.ixtatia.mbnetworkkit.socket.message

/**
 * A message of the socket connection, as handed to the observers of its type.
 */
class ObservableMessage<T>(val data: T)
