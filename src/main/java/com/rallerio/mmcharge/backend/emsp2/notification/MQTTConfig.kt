/*
 * Broker address, optional credentials and the TLS switch, read when a client is built and when it
 * reconnects.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

class MQTTConfig(
    val username: String?,
    val password: String?,
    val host: String,
    val port: Int,
    val usingSSLDefaultConfig: Boolean
)
