package com.ixtatia.mycar.shared.helper.rcp

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mycar.shared.helper.RcpProvider
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPagesGroups
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AutomaticSynchronizationSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch
import java.util.Calendar

/**
 * RcpHelper
 *
 * Main purpose of this class to encapsulate the [RcpProvider] and provide a more convenient way to interact with all the services provided by RCP.
 * The helper handles the token refresh and query and verification of the [User] object (with the current ciamId).
 *
 * @param rcpProvider the main RcpProvider which is used to interact with the provided services
 */
@Suppress("TooManyFunctions")
class RcpHelper constructor(private val rcpProvider: RcpProvider) {

    /**
     * fetchListOfAvailableRcpLeafPages
     *
     * Fetches all available LeafPageGroups for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the available leafPageGroups
     */
    fun fetchListOfAvailableRcpLeafPages(finOrVin: String): FutureTask<AvailableLeafPagesGroups, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // `it` is the access token handed over by getFutureTaskWithValidToken after the
            // refresh. Every leaf page method follows this pattern.
            rcpProvider.leafPagesInterface.getAvailableLeafPagesGroups(it, finOrVin)
        }

    /**
     * getDisplayStyleSettings
     *
     * Fetches the [DisplayStyleSetting] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the displayStyleSetting
     */
    fun getDisplayStyleSettings(finOrVin: String): FutureTask<DisplayStyleSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // Read-only fetch. The matching patch method sends only the fields set in its patch
            // object.
            rcpProvider.leafPagesInterface.getStyleAndDisplaySettings(it, finOrVin)
        }

    /**
     * patchDisplayStyleSetting
     *
     * Saves the given [DisplayStyleSetting] on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param patch [DisplayAndStyleSettingPatch] which contains the values to be updated
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun patchDisplayStyleSetting(
        finOrVin: String,
        patch: DisplayAndStyleSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // The patch is passed through as given. Building it, and choosing which values change,
            // is left to the caller.
            rcpProvider.leafPagesInterface.patchStyleAndDisplaySettings(it, finOrVin, patch)
        }

    /**
     * getAmbientLightingSettings
     *
     * Fetches the [AmbientLightingSetting] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the ambientLightingSetting
     */
    fun getAmbientLightingSettings(finOrVin: String): FutureTask<AmbientLightingSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.getAmbientLightingSettings(it, finOrVin)
        }

    /**
     * patchAmbientLightingSetting
     *
     * Saves the given [AmbientLightingSetting] on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param patch [AmbientLightingSettingPatch] which contains the values to be updated
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun patchAmbientLightingSetting(
        finOrVin: String,
        patch: AmbientLightingSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // The patch object is forwarded unchanged. This helper does not check its values.
            rcpProvider.leafPagesInterface.patchAmbientLightingSettings(it, finOrVin, patch)
        }

    /**
     * getTimeAndDateSettings
     *
     * Fetches the [TimeAndDateSetting] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the timeAndDateSetting
     */
    fun getTimeAndDateSettings(finOrVin: String): FutureTask<TimeAndDateSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.getTimeAndDateSettings(it, finOrVin)
        }

    /**
     * patchTimeAndDateSetting
     *
     * Saves the given [TimeAndDateSetting] on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param patch [TimeAndDateSettingPatch] which contains the values to be updated
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun patchTimeAndDateSetting(
        finOrVin: String,
        patch: TimeAndDateSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.patchTimeAndDateSettings(it, finOrVin, patch)
        }

    /**
     * getRouteSettings
     *
     * Fetches the [RouteSetting] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the routeSetting
     */
    fun getRouteSettings(finOrVin: String): FutureTask<RouteSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.getRouteSettings(it, finOrVin)
        }

    /**
     * patchRouteSettings
     *
     * Saves the given [RouteSetting] on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param patch [RouteSettingPatch] which contains the values to be updated
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun patchRouteSettings(finOrVin: String, patch: RouteSettingPatch): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.patchRouteSettings(it, finOrVin, patch)
        }

    /**
     * getVehicleSettings
     *
     * Fetches the [VehicleSetting] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the vehicleSetting
     */
    fun getVehicleSettings(finOrVin: String): FutureTask<VehicleSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // The interface method is named getVehicleSetting in the singular, while this wrapper
            // uses the plural.
            rcpProvider.leafPagesInterface.getVehicleSetting(it, finOrVin)
        }

    /**
     * patchVehicleSettings
     *
     * Saves the given [VehicleSetting] on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param patch [VehicleSettingPatch] which contains the values to be updated
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun patchVehicleSettings(
        finOrVin: String,
        patch: VehicleSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.patchVehicleSettings(it, finOrVin, patch)
        }

    /**
     * getInteriorExteriorLightsSettings
     *
     * Fetches the [InteriorExteriorLightsSetting] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the interiorExteriorLightsSetting
     */
    fun getInteriorExteriorLightsSettings(finOrVin: String): FutureTask<InteriorExteriorLightsSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // The interface uses the singular getInteriorExteriorLightsSetting, while the matching
            // patch call is in the plural.
            rcpProvider.leafPagesInterface.getInteriorExteriorLightsSetting(it, finOrVin)
        }

    /**
     * patchInteriorExteriorLightsSettings
     *
     * Saves the given [InteriorExteriorLightsSetting] on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param patch [InteriorExteriorLightsSettingPatch] which contains the values to be updated
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun patchInteriorExteriorLightsSettings(
        finOrVin: String,
        patch: InteriorExteriorLightsSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.patchInteriorExteriorLightsSettings(it, finOrVin, patch)
        }

    /**
     * getDigitalLightsSettings
     *
     * Fetches the [DigitalLightsSetting] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the digitalLightsSetting
     */
    fun getDigitalLightsSettings(finOrVin: String): FutureTask<DigitalLightsSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // The interface uses the singular getDigitalLightsSetting, while the patch call is
            // patchDigitalLightsSettings.
            rcpProvider.leafPagesInterface.getDigitalLightsSetting(it, finOrVin)
        }

    /**
     * patchDigitalLightsSettings
     *
     * Saves the given [DigitalLightsSetting] on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param patch [DigitalLightsSettingPatch] which contains the values to be updated
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun patchDigitalLightsSettings(
        finOrVin: String,
        patch: DigitalLightsSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.patchDigitalLightsSettings(it, finOrVin, patch)
        }

    /**
     * getFavoritesSettings
     *
     * Fetches the [FavoritesSetting] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the favoritesSetting
     */
    fun getFavoritesSettings(finOrVin: String): FutureTask<FavoritesSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // The interface uses the singular names for both the get and patch favorites calls.
            rcpProvider.leafPagesInterface.getFavoritesSetting(it, finOrVin)
        }

    /**
     * patchFavoritesSettings
     *
     * Saves the given [FavoritesSetting] on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param patch [FavoritesSettingPatch] which contains the values to be updated
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun patchFavoritesSettings(
        finOrVin: String,
        patch: FavoritesSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            rcpProvider.leafPagesInterface.patchFavoritesSetting(it, finOrVin, patch)
        }

    /**
     * fetchAutoSyncState
     *
     * Fetches the [AutomaticSynchronizationSetting] of the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the automaticSynchronizationSetting
     */
    fun fetchAutoSyncState(finOrVin: String): FutureTask<AutomaticSynchronizationSetting, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // Returns the stored sync setting only. A sync is triggered separately through
            // postTriggerSync.
            rcpProvider.leafPagesInterface.getAutomaticSynchronizationSetting(it, finOrVin)
        }

    /**
     * setAutoSyncState
     *
     * Saves the given AutoSync state on the cloud for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun setAutoSyncState(
        finOrVin: String,
        autoSync: Boolean
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // The Boolean is wrapped in an AutomaticSynchronizationSettingPatch, so callers never
            // build the patch object themselves.
            rcpProvider.leafPagesInterface.patchAutomaticSynchronizationSetting(
                it,
                finOrVin,
                AutomaticSynchronizationSettingPatch(autoSync)
            )
        }

    /**
     * postTriggerSync
     *
     * Triggers a SYNC for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return [Unit] if the request succeeds, failure otherwise
     */
    fun postTriggerSync(
        finOrVin: String
    ): FutureTask<Unit, ResponseError<LeafPageError>> =
        getFutureTaskWithValidToken {
            // No patch body is sent. The trigger is identified by the token and finOrVin alone.
            rcpProvider.leafPagesInterface.postTriggerSynchronizationSetting(it, finOrVin)
        }

    /**
     * fetchProfiles
     *
     * Fetches all available [VehicleProfileInformation] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the list of [VehicleProfileInformation]s
     */
    fun fetchProfiles(finOrVin: String): FutureTask<List<VehicleProfileInformation>, ResponseError<out RequestError>> =
        getFutureTaskWithValidTokenPaw {
            // The token is refreshed first and the user is loaded second. Inside the inner lambda,
            // `it` still refers to the access token, because the lambda parameter is named `user`.
            getFutureTaskWithUser(it) { user ->
                rcpProvider.persService.getProfileInformation(it, finOrVin, user.ciamId)
            }
        }

    /**
     * connectProfile
     *
     * Connects the user with an available [VehicleProfileInformation] for the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @param profile the [VehicleProfileInformation] which should be used
     * @return array of [Byte]s if successful, failure otherwise
     */
    fun connectProfile(
        finOrVin: String,
        profile: VehicleProfileInformation
    ): FutureTask<ByteArray?, ResponseError<out RequestError>> =
        getFutureTaskWithValidTokenPaw {
            // The profile is addressed by profile.guid, and the connect payload carries the user's
            // ciamId. countryCode comes from the loaded user, not from the
            // profile.
            getFutureTaskWithUser(it) { user ->
                rcpProvider.persService.connectProfileToUser(
                    accessToken = it,
                    finOrVin = finOrVin,
                    guid = profile.guid,
                    countryCode = user.countryCode,
                    id = user.ciamId,
                    connectProfilePOJO = ConnectProfileInformation(
                        ciamId = user.ciamId,
                        profileName = profile.profileName
                    )
                )
            }
        }

    /**
     * isConnectedProfileAvailable
     *
     * Checks if the user is connected to a vehicle profile of the provided car.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return true if a matching profile exists, false if not
     */
    fun isConnectedProfileAvailable(finOrVin: String): FutureTask<Boolean, ResponseError<out RequestError>> =
        getFutureTaskWithValidTokenPaw {
            // The answer depends on the current user's ciamId, so the user has to be loaded before
            // the check can run.
            getFutureTaskWithUser(it) { user ->
                rcpProvider.persService.isConnectedToVehicleProfile(
                    accessToken = it,
                    finOrVin = finOrVin,
                    id = user.ciamId
                )
            }
        }

    /**
     * getLastCarSyncTime
     *
     * Returns the last time the car paired to the user was synced.
     *
     * @param finOrVin the FIN/VIN of the currently active car
     * @return the last sync time as a [Calendar] object
     */
    fun getLastCarSyncTime(finOrVin: String): FutureTask<Calendar?, ResponseError<out RequestError>> =
        getFutureTaskWithValidTokenPaw {
            // Only the token is needed here. This call skips the user lookup that the other
            // persService calls perform.
            rcpProvider.persService.getLastSynchronizationDate(
                accessToken = it,
                finOrVin = finOrVin
            )
        }

    /**
     * getFutureTaskWithUser
     *
     * Loads the User object from MBIngressKit and uses a call back to execute the prepared task.
     *
     * @return [FutureTask]
     */
    private fun <T> getFutureTaskWithUser(
        token: String,
        task: (User) -> FutureTask<T, ResponseError<out RequestError>>
    ): FutureTask<T, ResponseError<out RequestError>> {
        // This task is returned to the caller straight away and settled later from the callbacks
        // below. Callers must attach their callbacks to it rather than wait for a value.
        val taskObject = TaskObject<T, ResponseError<RequestError>>()

        // The user is loaded with the same access token that the request will use. The task runs
        // only after the user is available, so user.ciamId and user.countryCode are always set
        // from the freshly loaded user.
        MBIngressKit.userService().loadUser(token).onComplete {
            task(it).onComplete { responseComplete ->
                taskObject.complete(responseComplete)
            }.onFailure { responseFailure ->
                taskObject.fail(responseFailure)
            }
        }.onFailure { ingressKitError ->
            MBLoggerKit.e("User couldn't be loaded: $ingressKitError")
            // The ingress error is forwarded unmapped, and the prepared task is never started. A
            // user-load failure and a request failure both reach the caller through the same fail
            // path.
            taskObject.fail(ingressKitError)
        }

        return taskObject
    }

    /**
     * Gets the future task, refreshes the token if needed and either completes the future object if successful or otherwise fails the future object.
     *
     * @param task The request that needs to be executed. The token passed to the success block should be used to execute the request.
     * @return the future object which either fails (with the default error mapping on token failures) or completes with the correct class
     */
    private fun <T> getFutureTaskWithValidTokenPaw(
        task: (String) -> FutureTask<T, ResponseError<out RequestError>>
    ): FutureTask<T, ResponseError<out RequestError>> {
        // The caller receives this object rather than the inner request's task, which lets a token
        // failure be reported through the same task.
        val taskObject = TaskObject<T, ResponseError<out RequestError>>()

        // Each request waits for refreshTokenIfRequired, so the task always receives the token
        // produced by that call and never a stale one. If the refresh fails, the task is not
        // invoked at all.
        MBIngressKit.refreshTokenIfRequired().onComplete {
            // Success and failure of the inner request are forwarded unchanged. Only token
            // failures are reshaped by this helper.
            task(it.accessToken).onComplete { compRes ->
                taskObject.complete(compRes)
            }.onFailure { failRes ->
                taskObject.fail(failRes)
            }
        }.onFailure {
            // The failure is logged before the task is failed, so a failing refresh is still
            // recorded even if the caller ignores the error.
            MBLoggerKit.e("Token couldn't be refreshed/fetched: $it")
            // Unlike getFutureTaskWithValidToken, the mapped error is passed on as it is. Profile
            // calls therefore see the plain RequestError from defaultErrorMapping.
            taskObject.fail(defaultErrorMapping(it))
        }

        // Returned without waiting. Its state is set only inside the onComplete and onFailure
        // blocks above.
        return taskObject
    }

    /**
     * getFutureTaskWithValidToken
     *
     * Gets the future task, refreshes the token if needed and either completes the future object if successful or otherwise fails the future object.
     *
     * @param task The request that needs to be executed. The token passed to the success block should be used to execute the request.
     * @return the future object which either fails (mapped to a [LeafPageError]) or completes with the correct class
     *
     */
    private fun <T : Any> getFutureTaskWithValidToken(
        task: (String) -> FutureTask<T, ResponseError<LeafPageError>>
    ): FutureTask<T, ResponseError<LeafPageError>> {
        // This task is the single object the caller holds. It is either completed with the
        // request's result or failed with a token or request error.
        val taskObject = TaskObject<T, ResponseError<LeafPageError>>()

        // Every leaf page request goes through this refresh before it runs. Adding a call without
        // this wrapper would send it without a checked token.
        MBIngressKit.refreshTokenIfRequired().onComplete {
            // The result of the inner task is forwarded one-to-one, so the leaf page error from
            // the request reaches the caller untouched.
            task(it.accessToken).onComplete { compRes ->
                taskObject.complete(compRes)
            }.onFailure { failRes ->
                taskObject.fail(failRes)
            }
        }.onFailure {
            MBLoggerKit.e("Token couldn't be refreshed/fetched: $it")
            val errorDetails = defaultErrorMapping(it)
            // Token failures are wrapped in LeafPageError.GeneralResponseError so that every leaf
            // page method fails with a single error type. A caller gets GeneralResponseError both
            // for a failed refresh and for any general server error, and cannot tell them apart by
            // type.
            taskObject.fail(ResponseError.requestError(LeafPageError.GeneralResponseError(errorDetails.requestError)))
        }

        // Returned without waiting. Completion and failure happen only inside the callbacks above.
        return taskObject
    }
}
