/*
 * Wraps a HiveMQ MQTT 3 async client that connects to one broker, subscribes to one topic and
 * passes each message payload to a callback as a UTF-8 string. connectToBroker stores the topic,
 * builds the client with reconnect and connection listeners, then sends the connect. The connected
 * listener does the subscribing, so it runs again after each automatic reconnect.
 * disconnectFromClient unsubscribes and then disconnects, and it needs connectToBroker to have run
 * first because both fields are lateinit.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import com.hivemq.client.mqtt.mqtt3.Mqtt3ClientBuilder
import com.hivemq.client.mqtt.mqtt3.lifecycle.Mqtt3ClientDisconnectedContext
import com.hivemq.client.mqtt.mqtt3.message.auth.Mqtt3SimpleAuth
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAck
import timber.log.Timber
import java.util.UUID
import kotlin.text.Charsets.UTF_8

class MQTTClient : MQTTClientProtocol {
    /**
     * Assigned only in connectToBroker; reading it earlier, for example from disconnectFromClient,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mqttClient: Mqtt3AsyncClient
    private lateinit var topic: String

    override fun connectToBroker(
        mqttConfig: MQTTConfig,
        topic: String,
        receivedMessageCallback: (data: String) -> Unit,
        onConnectionSuccessCallback: () -> Unit,
        onFailureCallback: (throwable: Throwable) -> Unit
    ) {
        this.topic = topic

        // Assigned before the connect is sent, so the connected listener, which reads mqttClient,
        // finds it already set.
        mqttClient = createMqttAsyncClient(
            mqttConfig,
            receivedMessageCallback,
            onFailureCallback,
            onConnectionSuccessCallback
        ).buildAsync()

        mqttClient.connectWith()
            .send()
            .whenComplete { _: Mqtt3ConnAck?, throwable: Throwable? ->
                if (throwable != null) {
                    Timber.i("connect failure")
                    onFailureCallback.invoke(throwable)
                } else {
                    Timber.i("connect successful")
                }
            }
    }

    override fun disconnectFromClient(
        onUnsubscribeSuccessCallback: () -> Unit,
        onDisconnectionSuccessCallback: () -> Unit,
        onFailureCallback: (throwable: Throwable) -> Unit
    ) {
        // The disconnect below runs whether the unsubscribe succeeded or failed, so
        // onFailureCallback can be invoked twice, once for each step.
        mqttClient.unsubscribeWith()
            .topicFilter(topic)
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Timber.i("unsubscribe failure")
                    onFailureCallback.invoke(throwable)
                } else {
                    onUnsubscribeSuccessCallback.invoke()
                }

                // A disconnect requested through the client has source USER, which makes the
                // disconnected listener skip reconnecting.
                mqttClient.disconnect()
                    .whenComplete { _, disconnectThrowable ->
                        if (disconnectThrowable != null) {
                            Timber.i("disconnect failure")
                            onFailureCallback.invoke(disconnectThrowable)
                        } else {
                            onDisconnectionSuccessCallback.invoke()
                        }
                    }
            }
    }

    private fun createMqttAsyncClient(
        mqttConfig: MQTTConfig,
        receivedMessageCallback: (data: String) -> Unit,
        onFailureCallback: (throwable: Throwable) -> Unit,
        onSuccessCallback: () -> Unit
    ): Mqtt3ClientBuilder {
        // Automatic reconnect retries after the connection drops, and the disconnected listener
        // below adds credentials to each retry.
        var builder = MqttClient
            .builder()
            .automaticReconnectWithDefaultConfig()
            .addDisconnectedListener {
                if (it is Mqtt3ClientDisconnectedContext) {
                    if (it.source != MqttDisconnectSource.USER) {
                        // Reconnect with the same credentials unless the user disconnected on purpose
                        val connectBuilder = it.reconnector
                            .connectWith()
                        // The credentials are rebuilt from the same config, so a reconnect sends
                        // the same username and password as the first connect, or none if either
                        // is missing.
                        val authentication = createMqtt3SimpleAuth(mqttConfig)
                        if (authentication != null) {
                            connectBuilder.simpleAuth(authentication)
                        }
                        connectBuilder.applyConnect()
                    }
                }
            }
            .addConnectedListener {
                // This runs on every successful connection, including automatic reconnects, so the
                // topic is subscribed again and onSuccessCallback fires again after each
                // reconnect.
                mqttClient.subscribeWith()
                    .topicFilter(topic)
                    .callback { mqtt3Publish ->
                        receivedMessageCallback.invoke(
                            String(mqtt3Publish.payloadAsBytes, charset = UTF_8)
                        )
                    }
                    .send()
                    .whenComplete { _, throwable ->
                        if (throwable != null) {
                            Timber.i("subscribe failure")
                            onFailureCallback.invoke(throwable)
                        } else {
                            Timber.i("subscribe successful")
                            onSuccessCallback.invoke()
                        }
                    }
            }
            .useMqttVersion3()
            .identifier(UUID.randomUUID().toString())
            .serverHost(mqttConfig.host)
            .serverPort(mqttConfig.port)

        // TLS with the library's default settings is added only when the config asks for it.
        if (mqttConfig.usingSSLDefaultConfig) {
            builder = builder.sslWithDefaultConfig()
        }

        val authentication = createMqtt3SimpleAuth(mqttConfig)
        if (authentication != null) {
            builder.simpleAuth(authentication)
        }

        return builder
    }

    /**
     * A username with a null password, or the reverse, yields null, and the client then connects
     * without authentication.
     */
    private fun createMqtt3SimpleAuth(mqttConfig: MQTTConfig): Mqtt3SimpleAuth? {
        val username = mqttConfig.username
        val password = mqttConfig.password
        return if (username != null && password != null) {
            Mqtt3SimpleAuth.builder()
                .username(username)
                .password(password.toByteArray(charset = UTF_8))
                .build()
        } else {
            null
        }
    }

    companion object: MQTTClientCompanionProtocol {
        override fun create(): MQTTClientProtocol = MQTTClient()
    }
}
