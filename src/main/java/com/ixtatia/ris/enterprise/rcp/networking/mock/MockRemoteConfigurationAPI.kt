package com.ixtatia.ris.enterprise.rcp.networking.mock

import android.content.Context
import com.ixtatia.ris.enterprise.rcp.logic.model.RCPSettingPatch
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPostBodyValue
import com.ixtatia.ris.enterprise.rcp.networking.utils.toApiRequestBodyList

/**
 * Mocking of remote configuration api calls that replays a local json file.
 *
 * @param context the application context
 */
class MockRemoteConfigurationAPI(private val context: Context) {

    /**
     * Every data call replays the same rcp_settings.json asset.
     */
    fun mockDataCall() = MockJsonApiDataCall(context, JSON_FILE_NAME)

    /**
     * The request bodies are built when the call is created, not when it is enqueued.
     */
    fun mockPatchCall(finOrVin: String, settingsListPatch: List<RCPSettingPatch>) = MockPatchCall(
        settingsListPatch.toApiRequestBodyList(finOrVin)
    )

    fun <T> mockPostCall(body: T) = MockPostCall(ApiPostBodyValue(body))

    companion object {
        const val JSON_FILE_NAME = "rcp_settings.json"
    }
}
