/*
 * Builds the backend that matches the given environment: EMSP 1 gets a single manager over one
 * backend, and EMSP 2 gets the facade that combines two managers.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.emsp1.EMSP1Backend
import com.rallerio.mmcharge.backend.emsp1.EMSP1BackendManager
import com.rallerio.mmcharge.backend.emsp2.notification.MQTTSupport
import com.rallerio.mmcharge.backend.emsp2.notification.MQTTSupportProtocol
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.backend.error.BackendError

object EQBackendManagerFactory : BackendManagerFactoryProtocol {
    /**
     * Mutable and internal; each EMSP 2 facade reads it once, when it is created, to choose MQTT
     * or polling.
     */
    internal var mqttSupport: MQTTSupportProtocol = MQTTSupport

    /**
     * The when has no else branch, so every environment subtype must be handled here for this to
     * compile.
     */
    @Throws(BackendError.General.MissingParameter::class)
    override fun build(environment: BackendEnvironment, credentials: Credentials): BackendProtocol =
        when (environment) {
            is BackendEnvironment.EMSP1 -> EMSP1BackendManager(
                EMSP1Backend(
                    environment.baseUrlString,
                    credentials.asEMSP1BackendCredentials()
                )
            )
            is BackendEnvironment.EMSP2 -> EMSP2BackendManagerFacade(
                environment,
                credentials
            )
        }
}
