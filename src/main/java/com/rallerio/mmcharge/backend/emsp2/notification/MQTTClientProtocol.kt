/*
 * Contract for one broker connection bound to one topic; MQTTClient subscribes on connect and
 * unsubscribes before it disconnects.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

interface MQTTClientProtocol {
    fun connectToBroker(
        mqttConfig: MQTTConfig,
        topic: String,
        receivedMessageCallback: (message: String) -> Unit,
        onSuccessCallback: () -> Unit,
        onFailureCallback: (throwable: Throwable) -> Unit
    )

    fun disconnectFromClient(
        onUnsubscribeSuccessCallback: () -> Unit,
        onDisonnectionSuccessCallback: () -> Unit,
        onFailureCallback: (throwable: Throwable) -> Unit
    )
}
