package com.rallerio.mmcharge.backend.environment

import com.rallerio.mmcharge.backend.emsp2.notification.MQTTConfig

/**
 * The charging back end of one region and stage. Where they are reached is a setting of this
 * machine, [baseUrl] and the MQTT host and port below: each back end, region and stage is a path
 * below the base URL (e.g. "emsp2/westeurope/nonprod/").
 */
sealed class BackendEnvironment {
    abstract val baseUrlString: String

    data class EMSP1(val region: EMSP1BackendRegion, val stage: EMSP1BackendStage) : BackendEnvironment() {
        override val baseUrlString: String get() = urlOf("emsp1", region.name, stage.name)
    }

    data class EMSP2(val region: EMSP2BackendRegion, val stage: EMSP2BackendStage) : BackendEnvironment() {
        override val baseUrlString: String get() = urlOf("emsp2", region.name, stage.name)
        /** The back end of the user-specific charging stations. */
        val baseMicUrlString: String get() = urlOf("mic", region.name, stage.name)
        /** Charging session updates come from this broker; without user name and password. */
        val mqttConfig: MQTTConfig get() = MQTTConfig(null, null, mqttHost, mqttPort, false)
    }

    companion object {
        /** Set by the app or a test; else the system property "mmcharge.baseUrl"; else port 8080 of this machine. */
        @JvmStatic
        var baseUrl: String = System.getProperty("mmcharge.baseUrl") ?: "http://localhost:8080/"
        @JvmStatic
        var mqttHost: String = System.getProperty("mmcharge.mqttHost") ?: "localhost"
        @JvmStatic
        var mqttPort: Int = System.getProperty("mmcharge.mqttPort")?.toInt() ?: 1883

        private fun urlOf(backend: String, region: String, stage: String) =
            baseUrl.trimEnd('/') + "/$backend/${region.lowercase()}/${stage.lowercase()}/"
    }
}

enum class EMSP1BackendRegion { ECE, AMAP, China }

enum class EMSP1BackendStage { Int, Prod, Test }

enum class EMSP2BackendRegion { WestEurope, SouthCentralUs, ChinaEast }

enum class EMSP2BackendStage { NonProd, Prod }
