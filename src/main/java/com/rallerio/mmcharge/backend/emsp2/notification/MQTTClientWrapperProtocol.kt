/*
 * Per-topic connect and disconnect contract; MQTTClientWrapper keeps one client session for each
 * topic.
 */
package com.rallerio.mmcharge.backend.emsp2.notification

interface MQTTClientWrapperProtocol {
    fun connect(
        topic: String,
        onNewDataCallback: (data: String) -> Unit,
        onConnectionSuccessCallback: () -> Unit,
        onUnsubscribeSuccessCallback: () -> Unit,
        onDisconnectionSuccessCallback: () -> Unit,
        onFailureCallback: (throwable: Throwable) -> Unit
    )

    fun disconnect(topic: String)
}
