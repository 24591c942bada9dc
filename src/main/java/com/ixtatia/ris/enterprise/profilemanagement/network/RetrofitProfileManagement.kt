package com.ixtatia.ris.enterprise.profilemanagement.network

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.profilemanagement.ProfileManagement
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.mapping.ProfileEntityMapper
import com.ixtatia.ris.enterprise.profilemanagement.network.mapping.RequestErrorMapper
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiLastSync
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfileConnectionState
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfileType
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfileUserType
import java.util.Calendar

/**
 * This class is a ProfileManagement REST interface implementation. It communicates with all mentioned REST endpoints.
 */
internal class RetrofitProfileManagement(private val profileManagementApi: ProfileManagementApi,
                                         private val taskProvider: TaskProvider,
                                         private val requestErrorMapper: RequestErrorMapper,
                                         private val profileEntityMapper: ProfileEntityMapper,
                                         val userService: UserService,
                                         private val carKit: MBCarKit) : ProfileManagement {

	/**
	 * Get profile information of a vehicle.
	 *
	 * @param token: a valid token
	 * @param finOrVin: finOrVin (FIN) string of the specific vehicle
	 * @param ciamId: UUID of the user
	 */
	override fun getProfileInformation(token: String, finOrVin: String, ciamId: String): FutureTask<List<VehicleProfileInformation>, ResponseError<RequestError>> {
		// The call is only sent at enqueue below; the handlers are attached to the task first so
		// they are in place when the response arrives.
		val profileInformation = profileManagementApi.getProfileInformation(getAuthorizationToken(token), finOrVin, ciamId)
		val task = taskProvider.provideRetrofitTask<ApiProfileInformation>()
		val deferredTask = TaskObject<List<VehicleProfileInformation>, ResponseError<RequestError>>()
		// Guest profiles and profiles that are already connected are dropped. If nothing is left,
		// the task still succeeds with an empty list.
		task.onComplete { profile ->
			val profileList = profile.profiles
				.asSequence()
				.filterNot { it.profileType == ApiVehicleProfileType.GUEST }
				.filterNot { it.connectionState == ApiVehicleProfileConnectionState.CONNECTED }
				.map { profileEntityMapper.toVehicleProfileInformation(it, ciamId) }
				.toList()
			deferredTask.complete(profileList)
		}.onFailure { deferredTask.fail(requestErrorMapper.map(it)) }
		profileInformation.enqueue(task)
		return deferredTask.futureTask()
	}

	/**
	 * Check if the user (specified with the ciamId) is connected to a vehicle profile.
	 *
	 * @param token: a valid token
	 * @param finOrVin: finOrVin (FIN) string of the specific vehicle
	 * @param ciamId: UUID of the user
	 */
	override fun isConnectedToVehicleProfile(token: String, finOrVin: String, ciamId: String): FutureTask<Boolean, ResponseError<RequestError>> {
		val deferredTask = taskProvider.provideTask<Boolean>()
		val profileInformation = profileManagementApi.getProfileInformation(getAuthorizationToken(token), finOrVin, ciamId)
		val task = taskProvider.provideRetrofitTask<ApiProfileInformation>()
		// Ownership comes from the vehicle that carKit loads for this VIN. A vehicle that is not
		// found counts as a sub user.
		val vehicleInfo = carKit.loadVehicleByVin(finOrVin)
		val userType: ApiVehicleProfileUserType = if (vehicleInfo != null && vehicleInfo.isOwner == true) {
			ApiVehicleProfileUserType.MASTER_USER
		} else {
			ApiVehicleProfileUserType.SUB_USER
		}

		// The result is true if any profile has the expected user type. An empty profile list
		// gives false.
		task.onComplete { profile ->
			deferredTask.complete(profile.profiles.firstOrNull { it.userType == userType } != null)
		}.onFailure { deferredTask.fail(requestErrorMapper.map(it)) }
		profileInformation.enqueue(task)
		return deferredTask.futureTask()
	}

	/**
	 * Get the last synchronization date
	 *
	 * @param token: a valid token
	 * @param finOrVin: finOrVin (FIN) string of the specific vehicle
	 * @return the last synchronization date as a Calendar Instance
	 */
	override fun getLastSynchronizationDate(token: String, finOrVin: String): FutureTask<Calendar?, ResponseError<RequestError>> {
		val lastSynchronizationDate = profileManagementApi.getLastSynchronization(getAuthorizationToken(token), finOrVin)
		val task = taskProvider.provideRetrofitTask<ApiLastSync>()
		val deferredTask = taskProvider.provideTask<Calendar?>()
		task.onComplete {
			// A missing body or date completes with null rather than failing.
			deferredTask.complete(it?.dateTime)
		}.onFailure { deferredTask.fail(requestErrorMapper.map(it)) }
		lastSynchronizationDate.enqueue(task)
		return deferredTask.futureTask()
	}

	/**
	 * Call the API to connect a user (specified with the ciamId) to a vehicle profile (specified with the market & the profileGuid).
	 *
	 * @param token: a valid token
	 * @param finOrVin: finOrVin (FIN) string of the specific vehicle
	 * @param profileGuid: UUID of the user profile
	 * @param market: user's market
	 * @param ciamId: UUID of the user
	 * @param profile: custom profile name and image to be set to the user selected profile
	 *
	 */
	override fun connectProfileToUser(token: String, finOrVin: String, profileGuid: String, market: String, ciamId: String, profile: ConnectProfileInformation): FutureTask<ByteArray?, ResponseError<RequestError>> {
		val connectProfile = profileManagementApi.connectProfile(getAuthorizationToken(token), finOrVin, profileGuid, market, ciamId, profileEntityMapper.toApiConnectProfileInformation(profile))
		val completeTask = taskProvider.provideEmptyBodyTask()
		// The deferred task only fails when the connect call fails.
		val deferredTask = TaskObject<ByteArray?, ResponseError<RequestError>>()
		// After a successful connect, the profile picture is fetched with the raw token, not the
		// Bearer form. The result is completed from onAlways of that fetch.
		completeTask.onComplete { userService.fetchProfilePictureBytes(token).onAlways { _, bytes, _ -> deferredTask.complete(bytes) } }
					.onFailure { deferredTask.fail(requestErrorMapper.map(it)) }
		connectProfile.enqueue(completeTask)
		return deferredTask.futureTask()
	}

	/**
	 * Add the Bearer keyword to the API Token.
	 * @return the authorization token for MBApi.
	 */
	private fun getAuthorizationToken(authorizationToken: String) = "$AUTHORIZATION_HEADER_BEARER_KEY $authorizationToken"

	companion object {
		/**
		 * For example, the token "abc" becomes the header value "Bearer abc".
		 */
		private const val AUTHORIZATION_HEADER_BEARER_KEY = "Bearer"
	}

}
