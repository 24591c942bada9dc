package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPages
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

import kotlin.Unit

interface RcpLeafPagesInterface {

    /**
     * Get all available leaf pages.
     */
    fun getAvailableLeafPages(
        token: String,
        finOrVin: String
    ): FutureTask<AvailableLeafPages, ResponseError<LeafPageError>>

    /**
     * Get all supported leaf page groups.
     */
    fun getAvailableLeafPagesGroups(
        token: String,
        finOrVin: String
    ): FutureTask<AvailableLeafPagesGroups, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's current digital lights settings.
     */
    fun getDigitalLightsSetting(
        token: String,
        finOrVin: String
    ): FutureTask<DigitalLightsSetting, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's current interior and exterior lights settings.
     */
    fun getInteriorExteriorLightsSetting(
        token: String,
        finOrVin: String
    ): FutureTask<InteriorExteriorLightsSetting, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's current time and date settings.
     */
    fun getTimeAndDateSettings(
        token: String,
        finOrVin: String
    ): FutureTask<TimeAndDateSetting, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's current favorites settings.
     */
    fun getFavoritesSetting(
        jwtToken: String,
        finOrVin: String
    ): FutureTask<FavoritesSetting, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's route settings.
     */
    fun getRouteSettings(
        token: String,
        finOrVin: String
    ): FutureTask<RouteSetting, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's current style and display settings.
     */
    fun getStyleAndDisplaySettings(
        token: String,
        finOrVin: String
    ): FutureTask<DisplayStyleSetting, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's current vehicle settings.
     */
    fun getVehicleSetting(
        token: String,
        finOrVin: String
    ): FutureTask<VehicleSetting, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's current ambient lighting settings.
     */
    fun getAmbientLightingSettings(
        token: String,
        finOrVin: String
    ): FutureTask<AmbientLightingSetting, ResponseError<LeafPageError>>

    /**
     * Get a vehicle's current automatic synchronization settings.
     */
    fun getAutomaticSynchronizationSetting(
        token: String,
        finOrVin: String
    ): FutureTask<AutomaticSynchronizationSetting, ResponseError<LeafPageError>>

    /**
     * Patch a vehicle's current digital lights settings.
     */
    fun patchDigitalLightsSettings(
        token: String,
        finOrVin: String,
        digitalLightsSettingPatch: DigitalLightsSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Patch a vehicle's current interior and exterior lights settings.
     */
    fun patchInteriorExteriorLightsSettings(
        token: String,
        finOrVin: String,
        interiorExteriorLightsSettingPatch: InteriorExteriorLightsSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Patch a vehicle's current time and date settings.
     */
    fun patchTimeAndDateSettings(
        token: String,
        finOrVin: String,
        timeAndDateSettingPatch: TimeAndDateSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Patch a vehicle's current favorites settings.
     */
    fun patchFavoritesSetting(
        jwtToken: String,
        finOrVin: String,
        favoritesSettingPatch: FavoritesSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Patch a vehicle's route settings.
     */
    fun patchRouteSettings(
        token: String,
        finOrVin: String,
        routeSettingPatch: RouteSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Patch a vehicle's current style and display settings.
     */
    fun patchStyleAndDisplaySettings(
        token: String,
        finOrVin: String,
        displayAndStyleSettingPatch: DisplayAndStyleSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Patch the vehicle settings.
     */
    fun patchVehicleSettings(
        token: String,
        finOrVin: String,
        vehicleSettingPatch: VehicleSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Patch a vehicle's current ambient lighting settings.
     */
    fun patchAmbientLightingSettings(
        token: String,
        finOrVin: String,
        ambientLightingSettingPatch: AmbientLightingSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Patch a vehicle's current automatic synchronization settings.
     */
    fun patchAutomaticSynchronizationSetting(
        token: String,
        finOrVin: String,
        automaticSynchronizationSettingPatch: AutomaticSynchronizationSettingPatch
    ): FutureTask<Unit, ResponseError<LeafPageError>>

    /**
     * Trigger a synchronization of the vehicle's settings.
     */
    fun postTriggerSynchronizationSetting(
        token: String,
        finOrVin: String
    ): FutureTask<Unit, ResponseError<LeafPageError>>
}
