/*
 * Builds a backend protocol implementation from a chosen environment and user credentials.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.environment.BackendEnvironment

interface BackendManagerFactoryProtocol {
    fun build(environment: BackendEnvironment, credentials: Credentials): BackendProtocol
}
