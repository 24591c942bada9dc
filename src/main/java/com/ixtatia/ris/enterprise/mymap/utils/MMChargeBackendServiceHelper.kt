/*
 * Builds and caches a client for the charging backend, keyed on the current environment and the
 * user's credentials. getService resolves the environment from the selected region and stage,
 * refreshes the access token, resolves the CIAM id and assembles credentials, then reuses the
 * cached client unless one of those values changed. The token and id lookups are callback APIs
 * wrapped as suspending calls, so getService must run in a coroutine.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.rallerio.mmcharge.backend.AuthenticationToken
import com.rallerio.mmcharge.backend.BackendProtocol
import com.rallerio.mmcharge.backend.Credentials
import com.rallerio.mmcharge.backend.EQBackendManagerFactory
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.VinId

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Helper class for mmcharge EQBackend
 */
class MMChargeBackendServiceHelper(
    private val appPreferences: AppPreferences,
    private val vehicleDataProvider: VehicleDataProvider,
    private val endpointMapper: EmspEndpointMapper,
) {

    /**
     * Together with currentCredentials, this records what the cached service was built for.
     */
    private var currentEnvironment: BackendEnvironment? = null
    var currentCredentials: Credentials? = null
    private var service: BackendProtocol? = null

    /**
     * Get a valid backend service class.
     */
    suspend fun getService(): BackendProtocol? {
        val environment = getEnvironment(endpointMapper)
        // A missing VIN/FIN becomes an empty string rather than failing.
        val finOrFin = vehicleDataProvider.vinOrFin.value.orEmpty()

        // Without a token, nothing is cached or rebuilt and the caller gets null.
        val token = refreshTokenSync() ?: return null
        val credentials = Credentials(
            getCiamId(token.accessToken, appPreferences),
            VinId(finOrFin),
            if (token.authenticationType == AuthenticationType.CIAM) {
                AuthenticationToken.CiamAccess(token.accessToken)
            } else {
                AuthenticationToken.Keycloak(token.accessToken)
            }
        )

        // A different token, vehicle or environment, judged by equals, forces a new client;
        // otherwise the earlier instance is returned.
        if (service == null || currentCredentials != credentials || currentEnvironment != environment) {
            currentEnvironment = environment
            currentCredentials = credentials
            service = EQBackendManagerFactory.build(environment, credentials)
        }
        return service
    }

    private fun getEnvironment(endpointMapper: EmspEndpointMapper): BackendEnvironment {
        val region = MBAppFamily.selectedRegion()
        val stage = MBAppFamily.selectedStage()
        return endpointMapper.getEnvironment(region, stage)
    }

    private suspend fun refreshTokenSync(): Token? {
        // Suspends until the refresh callback fires; the token it resumes with may be null.
        return suspendCoroutine { cont ->
            MBIngressKit.refreshTokenIfRequired().onAlways { _, token, _ -> cont.resume(token) }
        }
    }

    private suspend fun getCiamId(token: String, appPreferences: AppPreferences): CiamId {
        return suspendCoroutine { cont ->
            val ciamId = appPreferences.getUserCiamPreference()
            // An empty stored preference triggers a user load; if that load yields no user, the
            // CiamId is built from an empty string.
            if (ciamId.isEmpty()) {
                // No stored id, take it from the loaded user
                MBIngressKit.userService().loadUser(token).onAlways { _, user, _ ->
                    cont.resume(CiamId(user?.ciamId ?: ""))
                }
            } else {
                cont.resume(CiamId(ciamId))
            }
        }
    }
}
