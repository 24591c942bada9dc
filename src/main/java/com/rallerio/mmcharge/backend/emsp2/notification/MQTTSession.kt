/*
 * Groups an MQTT client protocol with the five callbacks a session owner supplies for new string
 * data, connection success, unsubscribe success, disconnection success and failure.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

data class MQTTSession (
    val client: MQTTClientProtocol,
    val onNewDataCallback: (String) -> Unit,
    val onConnectionSuccessCallback: () -> Unit,
    val onUnsubscribeSuccessCallback: () -> Unit,
    val onDisonnectionSuccessCallback: () -> Unit,
    val onFailureCallback: (Throwable) -> Unit
)
