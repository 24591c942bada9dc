package com.ixtatia.payment.berthapaysdk.fueling.api

/**
 * The stages of the pump-and-go back end. Where it is reached is a setting of this machine,
 * [baseUrl]: each stage is a path below it (e.g. "qa/").
 */
enum class PumpnGoEnvironment {
    QA;

    val url: String
        get() = baseUrl.trimEnd('/') + "/${name.lowercase()}/"

    companion object {
        /** Set by the app or a test; else the system property "pumpngo.baseUrl"; else port 8080 of this machine. */
        @JvmStatic
        var baseUrl: String = System.getProperty("pumpngo.baseUrl") ?: "http://localhost:8080/"
    }
}
