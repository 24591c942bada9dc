/*
 * Implements RemoteConfigurationService by forwarding each of its four calls, with the same
 * arguments, to the service passed in and returning that service's FutureTask untouched. No state
 * is kept beyond the wrapped instance, so call order and threading follow whatever the wrapped
 * service requires.
 */
package com.ixtatia.ris.enterprise.rcp.networking

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.rcp.logic.model.RCPSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType

/**
 * Wrapper for [RemoteConfigurationService]
 */
internal class RemoteConfigurationProxy(private val remoteConfigurationService: RemoteConfigurationService) : RemoteConfigurationService {

    override fun getSupportedSettingsTypeList(
        token: String,
        finOrVin: String
    ): FutureTask<List<SettingType>, ResponseError<out RequestError>> =
        remoteConfigurationService.getSupportedSettingsTypeList(token, finOrVin)

    /**
     * The settingsList is passed on as is; an empty list is neither filtered nor rejected here.
     */
    override fun getRCPSettings(
        token: String,
        finOrVin: String,
        settingsList: List<SettingType>
    ): FutureTask<List<RcpSetting>, ResponseError<out RequestError>> =
        remoteConfigurationService.getRCPSettings(token, finOrVin, settingsList)

    override fun patchRCPSettings(
        token: String,
        finOrVin: String,
        settingsListPatch: List<RCPSettingPatch>
    ): FutureTask<Unit, ResponseError<out RequestError>> =
        remoteConfigurationService.patchRCPSettings(token, finOrVin, settingsListPatch)

    /**
     * Takes only token and finOrVin, no settings, and its task yields Unit on success.
     */
    override fun postTriggerSyncSetting(
        token: String,
        finOrVin: String
    ): FutureTask<Unit, ResponseError<out RequestError>> =
        remoteConfigurationService.postTriggerSyncSetting(token, finOrVin)

}
