/*
 * Keeps one MQTT client per topic, made through a replaceable factory that defaults to
 * MQTTClient's companion. connect first disconnects any existing session for the topic, then
 * starts a new connection and records the client with its callbacks. disconnect later hands the
 * stored unsubscribe, disconnect and failure callbacks back to that same client.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

class MQTTClientWrapper(
    val mqttConfig: MQTTConfig,
    var mqttClientClass: MQTTClientCompanionProtocol = MQTTClient
): MQTTClientWrapperProtocol {

    /**
     * Keyed by topic; there is at most one session per topic because connect removes the old entry
     * before adding the new one.
     */
    private var clients: MutableMap<String, MQTTSession> = mutableMapOf()

    override fun connect(
        topic: String,
        onNewDataCallback: (data: String) -> Unit,
        onConnectionSuccessCallback: () -> Unit,
        onUnsubscribeSuccessCallback: () -> Unit,
        onDisconnectionSuccessCallback: () -> Unit,
        onFailureCallback: (throwable: Throwable) -> Unit
    ) {
        // Drops a previous client on the same topic, if any, so calling connect twice does not
        // leave two subscriptions for one topic.
        disconnect(topic)
        val client = mqttClientClass.create()
        client.connectToBroker(
            mqttConfig,
            topic,
            onNewDataCallback,
            onConnectionSuccessCallback,
            onFailureCallback
        ).also {
            clients[topic] = MQTTSession(
                client = client,
                onNewDataCallback = onNewDataCallback,
                onConnectionSuccessCallback = onConnectionSuccessCallback,
                onUnsubscribeSuccessCallback = onUnsubscribeSuccessCallback,
                onDisonnectionSuccessCallback = onDisconnectionSuccessCallback,
                onFailureCallback = onFailureCallback
            )
        }
    }

    /**
     * Unknown topics are ignored; the session entry is removed, so a later connect does not
     * disconnect it again.
     */
    override fun disconnect(topic: String) {
        clients.remove(topic)?.let {
            it.client.disconnectFromClient(
                it.onUnsubscribeSuccessCallback,
                it.onDisonnectionSuccessCallback,
                it.onFailureCallback
            )
        }
    }
}
