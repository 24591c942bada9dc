/*
 * Exposes a vehicle's remote configuration settings as leaf pages. It asks the remote service
 * which setting types the vehicle supports, keeps for each leaf page the subset of that page's
 * setting types that are supported, and then reads or patches settings page by page.
 * getAvailableLeafPages fills the shared leafPageMap, and getAvailableLeafPagesGroups builds on it
 * to bundle pages into groups. Each page getter reads its setting types from that map, so the map
 * must have been filled for the same vehicle before a getter is called. Every public method
 * creates a deferred task, starts one service call, attaches success and failure handlers that are
 * given the task, and returns the task's future at once.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.rcp.logic.model.RCPSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPages
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPagesGroups
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AUTOMATIC_SYNCHRONIZATION_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AMBIENT_LIGHT_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DIGITAL_LIGHTS_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FAVORITES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LIGHTS_SETTINGS_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ROUTE_SETTINGS_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.STYLE_AND_DISPLAY_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TIME_AND_DATE_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VEHICLE_SETTINGS_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VEHICLE_DISPLAYS_LEAF_PAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LIGHT_SETTINGS_LEAF_PAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ROUTE_SETTINGS_LEAF_PAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VEHICLE_SETTINGS_LEAF_PAGES_GROUP
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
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
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getAmbientLightingSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getDigitalLightsPatches
import com.ixtatia.ris.enterprise.rcp.utils.getDisplayAndStyleRCPSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getFavoritesPatch
import com.ixtatia.ris.enterprise.rcp.utils.getInteriorExteriorLightsSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getRoutSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getTimeAndDateRCPSettingPatches
import com.ixtatia.ris.enterprise.rcp.utils.getVehicleSettingPatches
import java.util.Collections

/**
 * Implements RcpLeafPagesInterface on top of one RemoteConfigurationService. The only state kept
 * between calls is leafPageMap. It holds the last result of getAvailableLeafPages for whichever
 * vehicle was asked about most recently, not one result per vehicle.
 */
class RcpLeafPagesService(
    private val remoteConfigurationService: RemoteConfigurationService
) : RcpLeafPagesInterface {

    // Supported setting types per leaf page, filled by getAvailableLeafPages and read by the getters
    private var leafPageMap: MutableMap<LeafPage, List<SettingType>> =
        Collections.synchronizedMap(LinkedHashMap())

    /**
     * Returns the leaf pages the vehicle supports in the fixed order of the addLeafPageForFeature
     * calls below, not in the order of the service's list. A page is listed only when at least one
     * of its group's setting types is supported. As a side effect it replaces leafPageMap, which
     * every page getter reads.
     */
    override fun getAvailableLeafPages(
        token: String,
        finOrVin: String
    ): FutureTask<AvailableLeafPages, ResponseError<LeafPageError>> {
        // Emptied at once, before the service answers. A getter called in the meantime, or after
        // the service call fails, finds no entry for its page and asks the service with an empty
        // list.
        leafPageMap.clear()
        // The caller gets this task's future. It is completed either with the pages from the
        // onComplete block or through the failure handler.
        val deferredInfoTask = TaskObject<AvailableLeafPages, ResponseError<LeafPageError>>()
        // The answer is the flat list of setting types this vehicle supports. Each
        // addLeafPageForFeature call below matches one page's group against it.
        remoteConfigurationService.getSupportedSettingsTypeList(token, finOrVin)
            .onComplete { supportedSettings ->
                // The map's lock is held while it is refilled, so getters and other lookups see it whole.
                val leafPages = synchronized(leafPageMap) {
                // Cleared again under the lock. Without this, a page filled by an earlier
                // overlapping call for another vehicle would stay in the map when this vehicle
                // lacks that page.
                leafPageMap.clear()
                // The map is a LinkedHashMap, so the order of these eight calls sets the order of
                // its keys and of the returned list. Moving a call moves that page in the result.
                addLeafPageForFeature(
                    supportedSettings,
                    STYLE_AND_DISPLAY_GROUP,
                    LeafPage.STYLE_AND_DISPLAY
                )
                addLeafPageForFeature(
                    supportedSettings,
                    AMBIENT_LIGHT_GROUP,
                    LeafPage.AMBIENT_LIGHT
                )
                addLeafPageForFeature(
                    supportedSettings,
                    TIME_AND_DATE_GROUP,
                    LeafPage.TIME_AND_DATE
                )

                addLeafPageForFeature(
                    supportedSettings,
                    ROUTE_SETTINGS_GROUP,
                    LeafPage.ROUTE_SETTINGS
                )

                addLeafPageForFeature(
                    supportedSettings,
                    VEHICLE_SETTINGS_GROUP,
                    LeafPage.VEHICLE_SETTINGS
                )

                addLeafPageForFeature(
                    supportedSettings,
                    LIGHTS_SETTINGS_GROUP,
                    LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS
                )

                addLeafPageForFeature(
                    supportedSettings,
                    DIGITAL_LIGHTS_GROUP,
                    LeafPage.DIGITAL_LIGHTS
                )

                // Filled like the others, although patchFavoritesSetting builds its request
                // without reading this entry.
                addLeafPageForFeature(
                    supportedSettings,
                    FAVORITES_GROUP,
                    LeafPage.FAVORITES
                )

                // The keys are copied into a new list while the lock is still held, so the list
                // handed out does not change when a later call clears and refills the map.
                leafPageMap.keys.toList()
                }
                // This call sits outside the synchronized block, so the map's lock is not held
                // while the task is completed.
                deferredInfoTask.complete(AvailableLeafPages(leafPages))
            }
            .onFailure(AvailableLeafPagesFailureHandler(deferredInfoTask))
        // Returned before the service answers. Callers must wait on it before asking for any
        // page's settings.
        return deferredInfoTask.futureTask()
    }

    /**
     * Builds on getAvailableLeafPages, so it also refreshes leafPageMap, then sorts the returned
     * pages into four groups. A failure of the inner call goes to
     * AvailableLeafPagesGroupsFailureHandler instead of the onComplete block.
     */
    override fun getAvailableLeafPagesGroups(
        token: String,
        finOrVin: String
    ): FutureTask<AvailableLeafPagesGroups, ResponseError<LeafPageError>> {
        val deferredTask = TaskObject<AvailableLeafPagesGroups, ResponseError<LeafPageError>>()
        getAvailableLeafPages(token, finOrVin)
            .onComplete { leafPages ->
                val availableLeafPagesMap = mutableMapOf<LeafPageGroup, List<LeafPage>>()
                // mutableMapOf keeps insertion order, so the groups come out in the order of these
                // four calls: vehicle displays, light settings, route settings, vehicle settings.
                addLeafPageGroupForLeafPages(
                    leafPages.availableLeafPages,
                    VEHICLE_DISPLAYS_LEAF_PAGES_GROUP,
                    LeafPageGroup.VEHICLE_DISPLAYS,
                    availableLeafPagesMap
                )

                addLeafPageGroupForLeafPages(
                    leafPages.availableLeafPages,
                    LIGHT_SETTINGS_LEAF_PAGES_GROUP,
                    LeafPageGroup.LIGHT_SETTINGS,
                    availableLeafPagesMap
                )

                addLeafPageGroupForLeafPages(
                    leafPages.availableLeafPages,
                    ROUTE_SETTINGS_LEAF_PAGES_GROUP,
                    LeafPageGroup.ROUTE_SETTINGS,
                    availableLeafPagesMap
                )

                addLeafPageGroupForLeafPages(
                    leafPages.availableLeafPages,
                    VEHICLE_SETTINGS_LEAF_PAGES_GROUP,
                    LeafPageGroup.VEHICLE_SETTINGS,
                    availableLeafPagesMap
                )

                // A group whose pages are all unavailable has no key at all rather than an empty
                // list, so readers must handle an absent group.
                deferredTask.complete(AvailableLeafPagesGroups(availableLeafPagesMap))

            }
            .onFailure(AvailableLeafPagesGroupsFailureHandler(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Reads the setting types cached for this page by the last getAvailableLeafPages and asks the
     * service for just those. The token and finOrVin are not compared with the vehicle the map was
     * filled for.
     */
    override fun getStyleAndDisplaySettings(
        token: String,
        finOrVin: String
    ): FutureTask<DisplayStyleSetting, ResponseError<LeafPageError>> {
        // Falls back to an empty list when the page is unsupported or the map has not been filled
        // yet. The request is still sent with that empty list.
        val settings = leafPageMap[LeafPage.STYLE_AND_DISPLAY] ?: emptyList()
        // Both handlers below are given this task, and its future is what the caller receives.
        val infoTask =
            ResultConversionTask<DisplayStyleSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(token, finOrVin, settings)
            .onComplete(StyleAndDisplaySettingsSuccessHandler(infoTask))
            .onFailure(StyleAndDisplaySettingsErrorHandler(infoTask))
        return infoTask.futureTask()
    }

    /**
     * Turns the page-level patch into the list that patchRCPSettings takes, using
     * getDisplayAndStyleRCPSettingPatches, and sends it in one call.
     */
    override fun patchStyleAndDisplaySettings(
        token: String,
        finOrVin: String,
        displayAndStyleSettingPatch: DisplayAndStyleSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        // The response value is dropped and the task completes with Unit. Errors are mapped
        // to leaf page errors.
        val deferredTask = TaskObject<Unit, ResponseError<LeafPageError>>()
        // Built from the patch object alone, so it can be sent even if getAvailableLeafPages has
        // not run.
        remoteConfigurationService.patchRCPSettings(
            token,
            finOrVin,
            getDisplayAndStyleRCPSettingPatches(displayAndStyleSettingPatch)
        )
            .onComplete(PatchStyleAndDisplaySettingsSuccess(deferredTask))
            .onFailure(PatchStyleAndDisplaySettingsFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Same flow as getStyleAndDisplaySettings, keyed on AMBIENT_LIGHT. Only the handler pair and
     * the result type differ.
     */
    override fun getAmbientLightingSettings(
        token: String,
        finOrVin: String
    ): FutureTask<AmbientLightingSetting, ResponseError<LeafPageError>> {
        // Empty when AMBIENT_LIGHT got no entry during the last refill.
        val settings = leafPageMap[LeafPage.AMBIENT_LIGHT] ?: emptyList()
        val infoTask =
            ResultConversionTask<AmbientLightingSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(token, finOrVin, settings)
            .onComplete(AmbientLightingSettingsSuccessHandler(infoTask))
            .onFailure(AmbientLightingSettingsFailureHandler(infoTask))
        return infoTask.futureTask()
    }

    /**
     * Converts the ambient lighting patch with getAmbientLightingSettingPatches and sends it.
     * leafPageMap is not consulted.
     */
    override fun patchAmbientLightingSettings(
        token: String,
        finOrVin: String,
        ambientLightingSettingPatch: AmbientLightingSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        // The response value is dropped and the task completes with Unit. Errors are mapped
        // to leaf page errors.
        val deferredTask =
            TaskObject<Unit, ResponseError<LeafPageError>>()

        remoteConfigurationService.patchRCPSettings(
            token,
            finOrVin,
            getAmbientLightingSettingPatches(ambientLightingSettingPatch)
        )
            .onComplete(PatchAmbientLightingSettingsSuccess(deferredTask))
            .onFailure(PatchAmbientLightingSettingsFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Same cached-list flow, keyed on TIME_AND_DATE.
     */
    override fun getTimeAndDateSettings(
        token: String,
        finOrVin: String
    ): FutureTask<TimeAndDateSetting, ResponseError<LeafPageError>> {
        val settings = leafPageMap[LeafPage.TIME_AND_DATE] ?: emptyList()
        val infoTask =
            ResultConversionTask<TimeAndDateSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(token, finOrVin, settings)
            .onComplete(TimeAndDateSettingsSuccessHandler(infoTask))
            .onFailure(TimeAndDateSettingsErrorHandler(infoTask))
        return infoTask.futureTask()
    }

    /**
     * Converts the patch with getTimeAndDateRCPSettingPatches. Like the other patch methods, it
     * works without a prior getAvailableLeafPages.
     */
    override fun patchTimeAndDateSettings(
        token: String,
        finOrVin: String,
        timeAndDateSettingPatch: TimeAndDateSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        // The response value is dropped and the task completes with Unit. Errors are mapped
        // to leaf page errors.
        val deferredTask = TaskObject<Unit, ResponseError<LeafPageError>>()
        remoteConfigurationService.patchRCPSettings(
            token,
            finOrVin,
            getTimeAndDateRCPSettingPatches(timeAndDateSettingPatch)
        )
            .onComplete(PatchTimeAndDateSettingsSuccess(deferredTask))
            .onFailure(PatchTimeAndDateSettingsFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Same cached-list flow, keyed on ROUTE_SETTINGS.
     */
    override fun getRouteSettings(
        token: String,
        finOrVin: String
    ): FutureTask<RouteSetting, ResponseError<LeafPageError>> {
        val settings = leafPageMap[LeafPage.ROUTE_SETTINGS] ?: emptyList()
        val infoTask =
            ResultConversionTask<RouteSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(token, finOrVin, settings)
            .onComplete(RouteSettingsSuccessHandler(infoTask))
            .onFailure(RouteSettingsErrorHandler(infoTask))
        return infoTask.futureTask()
    }

    /**
     * Sends the entries produced by getRoutSettingPatches. PatchRouteSettingsSuccess and
     * PatchRouteSettingsFailure are given the deferred task.
     */
    override fun patchRouteSettings(
        token: String,
        finOrVin: String,
        routeSettingPatch: RouteSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        val deferredTask =
            TaskObject<Unit, ResponseError<LeafPageError>>()
        remoteConfigurationService.patchRCPSettings(
            token,
            finOrVin,
            getRoutSettingPatches(routeSettingPatch)
        )
            .onComplete(PatchRouteSettingsSuccess(deferredTask))
            .onFailure(PatchRouteSettingsFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Same cached-list flow, keyed on VEHICLE_SETTINGS.
     */
    override fun getVehicleSetting(
        token: String,
        finOrVin: String
    ): FutureTask<VehicleSetting, ResponseError<LeafPageError>> {
        val settings =
            leafPageMap[LeafPage.VEHICLE_SETTINGS] ?: emptyList()
        val infoTask =
            ResultConversionTask<VehicleSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(token, finOrVin, settings)
            .onComplete(VehicleSettingSuccessHandler(infoTask))
            .onFailure(VehicleSettingErrorHandler(infoTask))
        return infoTask.futureTask()
    }

    /**
     * Sends the entries produced by getVehicleSettingPatches in one patch call, without reading
     * leafPageMap.
     */
    override fun patchVehicleSettings(
        token: String,
        finOrVin: String,
        vehicleSettingPatch: VehicleSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        val deferredTask =
            TaskObject<Unit, ResponseError<LeafPageError>>()
        remoteConfigurationService.patchRCPSettings(
            token,
            finOrVin,
            getVehicleSettingPatches(vehicleSettingPatch)
        )
            .onComplete(PatchVehicleSettingsSuccess(deferredTask))
            .onFailure(PatchVehicleSettingsFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Same cached-list flow, keyed on INTERIOR_EXTERIOR_LIGHTS_SETTINGS. That entry is filled from
     * LIGHTS_SETTINGS_GROUP.
     */
    override fun getInteriorExteriorLightsSetting(
        token: String,
        finOrVin: String
    ): FutureTask<InteriorExteriorLightsSetting, ResponseError<LeafPageError>> {
        val settings =
            leafPageMap[LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS] ?: emptyList()
        val infoTask =
            ResultConversionTask<InteriorExteriorLightsSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(token, finOrVin, settings)
            .onComplete(InteriorExteriorLightsSettingSuccessHandler(infoTask))
            .onFailure(InteriorExteriorLightsSettingErrorHandler(infoTask))
        return infoTask.futureTask()
    }

    /**
     * Sends the entries produced by getInteriorExteriorLightsSettingPatches, with the deferred
     * task handed to the matching success and failure handlers.
     */
    override fun patchInteriorExteriorLightsSettings(
        token: String,
        finOrVin: String,
        interiorExteriorLightsSettingPatch: InteriorExteriorLightsSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        val deferredTask =
            TaskObject<Unit, ResponseError<LeafPageError>>()
        remoteConfigurationService.patchRCPSettings(
            token,
            finOrVin,
            getInteriorExteriorLightsSettingPatches(interiorExteriorLightsSettingPatch)
        )
            .onComplete(PatchInteriorExteriorLightsSettingsSuccess(deferredTask))
            .onFailure(PatchInteriorExteriorLightsSettingsFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Same cached-list flow, keyed on DIGITAL_LIGHTS.
     */
    override fun getDigitalLightsSetting(
        token: String,
        finOrVin: String
    ): FutureTask<DigitalLightsSetting, ResponseError<LeafPageError>> {
        val settings = leafPageMap[LeafPage.DIGITAL_LIGHTS] ?: emptyList()
        val infoTask =
            ResultConversionTask<DigitalLightsSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(token, finOrVin, settings)
            .onComplete(DigitalLightsSettingSuccessHandler(infoTask))
            .onFailure(DigitalLightsSettingFailureHandler(infoTask))
        return infoTask.futureTask()
    }

    /**
     * Sends the entries produced by getDigitalLightsPatches in one patch call.
     */
    override fun patchDigitalLightsSettings(
        token: String,
        finOrVin: String,
        digitalLightsSettingPatch: DigitalLightsSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        val deferredTask =
            TaskObject<Unit, ResponseError<LeafPageError>>()
        remoteConfigurationService.patchRCPSettings(
            token,
            finOrVin,
            getDigitalLightsPatches(digitalLightsSettingPatch)
        )
            .onComplete(PatchDigitalLightsSettingsSuccess(deferredTask))
            .onFailure(PatchDigitalLightsSettingsFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Builds its single patch entry inline from the active flag instead of through a helper, so
     * the request always holds exactly one entry.
     */
    override fun patchAutomaticSynchronizationSetting(
        token: String,
        finOrVin: String,
        automaticSynchronizationSettingPatch: AutomaticSynchronizationSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        val deferredTask = TaskObject<Unit, ResponseError<LeafPageError>>()
        remoteConfigurationService.patchRCPSettings(
            token,
            finOrVin,
            listOf(
                RCPSettingPatch.AutomaticSynchronizationSettingPatch(
                    automaticSynchronizationSettingPatch.active
                )
            )
        )
            .onComplete(PatchAutomaticSynchronizationSettingSuccess(deferredTask))
            .onFailure(PatchAutomaticSynchronizationSettingFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Asks for the fixed AUTOMATIC_SYNCHRONIZATION_GROUP instead of a leafPageMap entry. It
     * therefore needs no prior getAvailableLeafPages call, and it requests every type in that
     * group whether or not the vehicle reported it.
     */
    override fun getAutomaticSynchronizationSetting(
        token: String,
        finOrVin: String
    ): FutureTask<AutomaticSynchronizationSetting, ResponseError<LeafPageError>> {
        val infoTask =
            ResultConversionTask<AutomaticSynchronizationSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(token, finOrVin, AUTOMATIC_SYNCHRONIZATION_GROUP)
            .onComplete(AutomaticSynchronizationSettingSuccessHandler(infoTask))
            .onFailure(AutomaticSynchronizationSettingFailureHandler(infoTask))
        return infoTask.futureTask()
    }

    override fun postTriggerSynchronizationSetting(
        token: String,
        finOrVin: String
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        // Completes with Unit once the service call completes. The result is not inspected, and
        // errors are mapped to leaf page errors.
        val deferredTask = TaskObject<Unit, ResponseError<LeafPageError>>()
        // Sends only the token and the vehicle identifier. No setting list or patch goes with the
        // request.
        remoteConfigurationService.postTriggerSyncSetting(
            token,
            finOrVin
        )
            .onComplete(PostTriggerSynchronizationSettingSuccess(deferredTask))
            .onFailure(PostTriggerSynchronizationSettingFailure(deferredTask))
        return deferredTask.futureTask()
    }

    /**
     * Same cached-list flow, keyed on FAVORITES. jwtToken goes to the service in the position that
     * token takes in the other methods.
     */
    override fun getFavoritesSetting(
        jwtToken: String,
        finOrVin: String
    ): FutureTask<FavoritesSetting, ResponseError<LeafPageError>> {
        // Empty when FAVORITES got no entry during the last refill.
        val settings = leafPageMap[LeafPage.FAVORITES] ?: emptyList()
        val infoTask =
            ResultConversionTask<FavoritesSetting, ResponseError<LeafPageError>>()
        remoteConfigurationService.getRCPSettings(jwtToken, finOrVin, settings)
            .onComplete(FavoritesSettingSuccessHandler(infoTask))
            .onFailure(FavoritesSettingFailureHandler(infoTask))
        return infoTask.futureTask()
    }

    override fun patchFavoritesSetting(
        jwtToken: String,
        finOrVin: String,
        favoritesSettingPatch: FavoritesSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>> {
        // The patch is built from the request alone and not checked against leafPageMap. Errors
        // are mapped to leaf page errors.
        val deferredTask = TaskObject<Unit, ResponseError<LeafPageError>>()
        remoteConfigurationService.patchRCPSettings(
            jwtToken,
            finOrVin,
            getFavoritesPatch(favoritesSettingPatch)
        )
            .onComplete(PatchFavoritesSettingSuccess(deferredTask))
            .onFailure(PatchFavoritesSettingFailure(deferredTask))
        return deferredTask.futureTask()

    }

    /**
     * Keeps the setting types of featureGroup that appear in vehicleAvailableSettings, in
     * featureGroup's order, and stores them under resultedLeafPage only when at least one remains.
     * Example: a group [A, B, C] against a supported list [C, X, A] gives [A, C]. Against [X] it
     * gives nothing, and the page is left out. getAvailableLeafPages relies on its own
     * synchronized block to make the whole series of these writes one atomic refill.
     */
    private fun addLeafPageForFeature(
        vehicleAvailableSettings: List<SettingType>,
        featureGroup: List<SettingType>,
        resultedLeafPage: LeafPage
    ) {
        // contains scans the supported list once per group entry, so the cost grows with the
        // product of both sizes. Duplicates in featureGroup would be kept.
        val leafPageGroupSettings = featureGroup.filter { settingType ->
            val contains = vehicleAvailableSettings.contains(settingType)
            contains
        }
        // Skipping the put on an empty result does not remove an older entry. The clear in
        // getAvailableLeafPages is what makes an unsupported page absent.
        if (leafPageGroupSettings.isNotEmpty()) {
            leafPageMap[resultedLeafPage] = leafPageGroupSettings
        }
    }

    /**
     * Applies the same filter-and-insert rule to pages and groups. Example: a group list [P, Q]
     * with only Q available maps the group to [Q]. It writes only to the caller's resultMap, a
     * local map, so no lock is involved.
     */
    private fun addLeafPageGroupForLeafPages(
        availableLeafPages: List<LeafPage>,
        groupList: List<LeafPage>,
        leafPageGroup: LeafPageGroup,
        resultMap: MutableMap<LeafPageGroup, List<LeafPage>>
    ) {
        val groupLeafPageList = groupList.filter { leafPage ->
            val contains = availableLeafPages.contains(leafPage)
            contains
        }
        // A group with no available pages is left out rather than stored with an empty list.
        if (groupLeafPageList.isNotEmpty()) {
            resultMap[leafPageGroup] = groupLeafPageList
        }
    }
}
