/*
 * Factory contract that MQTTClientWrapper calls to get a new client for each connection.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

interface MQTTClientCompanionProtocol {
    fun create(): MQTTClientProtocol
}
