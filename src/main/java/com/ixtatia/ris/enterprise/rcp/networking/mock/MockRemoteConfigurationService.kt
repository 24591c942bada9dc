/*
 * Stands in for the remote configuration service, using MockRemoteConfigurationAPI calls instead
 * of real network requests. Every method follows the same steps: it gets a call from the mock API,
 * creates a MockDataTask to listen to it, wires that task's completion and failure to a deferred
 * task, enqueues the call and returns the deferred task's future. The two read methods convert the
 * returned Document into model lists. The two write methods ignore the response body and succeed
 * or fail at random. The token argument is never passed to the mock API.
 */
package com.ixtatia.ris.enterprise.rcp.networking.mock

import android.content.Context
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.rcp.logic.model.RCPSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTriggerSyncAttributes
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTriggerSyncData
import com.ixtatia.ris.enterprise.rcp.networking.utils.toRCPSettingList
import com.ixtatia.ris.enterprise.rcp.networking.utils.toSettingsTypeList
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionWithParamsTask
import moe.banana.jsonapi2.Document
import kotlin.random.Random

class MockRemoteConfigurationService(context: Context) : RemoteConfigurationService {

    /**
     * One mock API is created per service instance, and each method asks it for a new call.
     */
    private val mockRemoteConfigurationAPI = MockRemoteConfigurationAPI(context)

    /**
     * Converts the mock Document with toRCPSettingList and passes settingsList as the extra
     * conversion parameter. Conversion errors go through defaultErrorMapping, like transport
     * failures.
     */
    override fun getRCPSettings(token: String, finOrVin: String, settingsList: List<SettingType>): FutureTask<List<RcpSetting>, ResponseError<out RequestError>> {
        val call = mockRemoteConfigurationAPI.mockDataCall()
        val task = MockDataTask<Document>()

        val deferredTask =
            ResultConversionWithParamsTask<List<RcpSetting>, ResponseError<out RequestError>, List<SettingType>>()

        // Both listeners are attached before the call is enqueued, so the deferred task is settled
        // on either outcome.
        task.onComplete {
            deferredTask.convertAndComplete(Document::toRCPSettingList, ::defaultErrorMapping, it, settingsList)
        }.onFailure {
            deferredTask.fail(defaultErrorMapping(it))
        }

        call.enqueue(task)
        // Callers get the deferred task's future, which resolves only after conversion and not
        // with the raw Document.
        return deferredTask.futureTask()
    }

    override fun getSupportedSettingsTypeList(
        token: String,
        finOrVin: String
    ): FutureTask<List<SettingType>, ResponseError<out RequestError>> {
        val call = mockRemoteConfigurationAPI.mockDataCall()
        val task = MockDataTask<Document>()

        // There is no extra parameter here, so the single-input conversion task is used.
        val deferredTask = ResultConversionTask<List<SettingType>, ResponseError<out RequestError>>()

        task.onComplete {
            deferredTask.convertAndComplete(Document::toSettingsTypeList, ::defaultErrorMapping, it)
        }.onFailure {
            deferredTask.fail(defaultErrorMapping(it))
        }

        call.enqueue(task)
        return deferredTask.futureTask()
    }

    override fun patchRCPSettings(
        token: String,
        finOrVin: String,
        settingsListPatch: List<RCPSettingPatch>
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        // The patch call receives finOrVin and the patch list, and its Unit result is discarded.
        val call = mockRemoteConfigurationAPI.mockPatchCall(finOrVin, settingsListPatch)
        val task = MockDataTask<Unit>()
        val deferredTask = TaskObject<Unit, ResponseError<out RequestError>>()
        // Mock outcome: succeed or fail at random
        val randomChance = Random.nextBoolean()

        task.onComplete {
            if (randomChance) {
                deferredTask.complete(Unit)
            } else {
                // A bare Exception is mapped through defaultErrorMapping, so a simulated failure
                // has the same error type as a real one.
                deferredTask.fail(defaultErrorMapping(Exception()))
            }
        }.onFailure {
            deferredTask.fail(defaultErrorMapping(it))
        }

        call.enqueue(task)
        return deferredTask.futureTask()
    }

    override fun postTriggerSyncSetting(
        token: String,
        finOrVin: String
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        // The sync request body carries only finOrVin.
        val call = mockRemoteConfigurationAPI.mockPostCall(
            ApiTriggerSyncData(
                attributes = ApiTriggerSyncAttributes(finOrVin)
            )
        )
        val task = MockDataTask<Unit>()
        val deferredTask = TaskObject<Unit, ResponseError<out RequestError>>()
        // Mock outcome: succeed or fail at random
        val randomChance = Random.nextBoolean()

        task.onComplete {
            if (randomChance) {
                deferredTask.complete(Unit)
            } else {
                deferredTask.fail(defaultErrorMapping(Exception()))
            }
        }.onFailure {
            deferredTask.fail(defaultErrorMapping(it))
        }

        call.enqueue(task)
        return deferredTask.futureTask()
    }
}
