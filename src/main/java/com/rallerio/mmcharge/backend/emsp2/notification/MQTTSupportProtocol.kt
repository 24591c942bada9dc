package com.rallerio.mmcharge.backend.emsp2.notification

/**
 * Lets callers ask whether MQTT is available without querying the platform version themselves.
 */
interface MQTTSupportProtocol {

    /**
     * Check if MQTT is supported on application runtime. Return true if supported, otherwise false
     *
     * @return true if supported, otherwise false
     */
    fun getSupportsMQTT(): Boolean
}
