package com.ixtatia.ris.enterprise.rcp.networking

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.rcp.logic.model.RCPSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType

/**
 *  Definition of supported services for communication with RCP Setting server.
 */
interface RemoteConfigurationService {
    /**
     * Perform a network request to get the supported setting types of the device
     *
     * @param token an application supplied token
     * @param finOrVin the unique identifier of the device.
     * @return A [FutureTask] that performs the request and returns the response data when completed.
     */
    fun getSupportedSettingsTypeList(
        token: String,
        finOrVin: String
    ): FutureTask<List<SettingType>, ResponseError<out RequestError>>


    /**
     * Perform a network request to retrieve details of a remote configuration
     *
     * @param token an application supplied token
     * @param finOrVin the unique identifier of the device.
     * @param settingsList list of settings identifier
     * @return A [FutureTask] that performs the request and returns the response data when completed.
     */
    fun getRCPSettings(
        token: String,
        finOrVin: String,
        settingsList: List<SettingType>
    ): FutureTask<List<RcpSetting>, ResponseError<out RequestError>>

    /**
     * Patch modified setting values to the server.
     *
     * @param finOrVin device vin which is unique
     * @param token an application supplied token
     * @param settingsListPatch list of setting needs to be patched
     */
    fun patchRCPSettings(
        token: String,
        finOrVin: String,
        settingsListPatch: List<RCPSettingPatch>
    ): FutureTask<Unit, ResponseError<out RequestError>>


    /**
     * Perform a network request to trigger sync action to push actual settings to the device.
     *
     * @param token an application supplied token
     * @param finOrVin the unique identifier of the device.
     * @return A [FutureTask] that performs the request
     */
    fun postTriggerSyncSetting(
        token: String,
        finOrVin: String
    ): FutureTask<Unit, ResponseError<out RequestError>>

}
