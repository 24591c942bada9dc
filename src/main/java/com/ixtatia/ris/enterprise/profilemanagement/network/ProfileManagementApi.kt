/*
 * Declares the Retrofit endpoints of the profile management REST API. Every call takes the full
 * Authorization header value from the caller and puts the vehicle's finOrVin into the path. Two
 * GET calls return profile information and the last sync. One POST sends a connect body for a
 * profile guid and expects no response body.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network

import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiLastSync
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiProfileInformation
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
* The definition of the MBAPI Profile Management REST API.
*/
internal interface ProfileManagementApi {

	@GET(PATH_PROFILE_INFORMATION)
	fun getProfileInformation(@Header(AUTHORIZATION_HEADER_KEY) authorizationToken: String, @Path(PATH_PARAM_FIN_OR_VIN, encoded = true) finOrVin: String, @Query(QUERY_PARAM_REQUESTED_BY) ciamId: String): Call<ApiProfileInformation>

	/**
	 * Both path values use encoded = true, so Retrofit inserts them as given. Callers must pass
	 * strings that are already safe for a URL path.
	 */
	@POST(PATH_CONNECT_PROFILE)
	fun connectProfile(@Header(AUTHORIZATION_HEADER_KEY) authorizationToken: String, @Path(PATH_PARAM_FIN_OR_VIN, encoded = true) finOrVin: String, @Path(PATH_PARAM_GUID, encoded = true) guId: String, @Query(QUERY_PARAM_MARKET) market: String, @Query(QUERY_PARAM_CIAM_ID) ciamId: String, @Body requestBody: ApiConnectProfileInformation): Call<Unit>

	@GET(PATH_LAST_SYNC)
	fun getLastSynchronization(@Header(AUTHORIZATION_HEADER_KEY) authorizationToken: String, @Path(PATH_PARAM_FIN_OR_VIN, encoded = true) finOrVin: String): Call<ApiLastSync>

	companion object {

		// Must match the {finOrVin} placeholder used in the paths below, or Retrofit rejects the
		// method.
		const val PATH_PARAM_FIN_OR_VIN = "finOrVin"

		const val PATH_PARAM_GUID = "profileGuid"

		const val QUERY_PARAM_REQUESTED_BY = "requestedBy"

		const val QUERY_PARAM_CIAM_ID = "ciamId"

		const val QUERY_PARAM_MARKET = "market"

		private const val AUTHORIZATION_HEADER_KEY = "Authorization"

		// The leading slash makes Retrofit resolve paths from the base URL's host, dropping any
		// base path.
		private const val PATH_V2 = "/api/app/v2"

		private const val PATH_VEHICLES = "vehicles"

		private const val PATH_PROFILES = "profiles"

		private const val PROFILE_INFORMATION = "profileInformation"

		private const val PATH_PROFILE_INFORMATION = "$PATH_V2/$PATH_VEHICLES/{$PATH_PARAM_FIN_OR_VIN}/$PROFILE_INFORMATION"

		private const val CONNECT = "connect"

		private const val PATH_CONNECT_PROFILE = "$PATH_V2/$PATH_VEHICLES/{$PATH_PARAM_FIN_OR_VIN}/$PATH_PROFILES/{$PATH_PARAM_GUID}/$CONNECT"

		private const val LAST_SYNC = "lastSync"

		// Resolves to /api/app/v2/vehicles/{finOrVin}/lastSync.
		private const val PATH_LAST_SYNC = "$PATH_V2/$PATH_VEHICLES/{$PATH_PARAM_FIN_OR_VIN}/$LAST_SYNC"
	}
}
